package credentials

// The options sent to the FIDO service.
data class RecaptchaConfig(val key: String)
