/*
 * Two TwiceVendorException subclasses with fixed messages, so callers pass no arguments.
 */
package kr.co.braterex.twice

class UnknownVendorException : TwiceVendorException("Vendor.verifyApp was not called")

class UnknownVendorOptionException : TwiceVendorException("no options for this vendor")
