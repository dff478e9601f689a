package tokens

class TokenRefreshHolder(val refresher: Any)
