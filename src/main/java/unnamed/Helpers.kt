/*
 * Subclass of BaseHelpers; its private constructor blocks outside instantiation.
 */
package unnamed

class Helpers private constructor() : BaseHelpers()
