/*
 * Wraps one TokenRefresher, read back through its refresher property.
 */
package tokens

import auth.TokenRefresher

class TokenRefreshHolder(val refresher: TokenRefresher)
