/*
 * An exception built from a message alone, with no cause argument.
 */
package network

class NetworkException(message: String) : Exception(message)
