/*
 * Exception for JSON parse failures; both constructors pass only the message to the superclass.
 */
package app.serialization2

class JsonParseException : Ob.i {
    constructor(message: String?, location: Int) : super(message)

    constructor(message: String) : super(message)
}
