/*
 * Exception holding only a message, thrown for failed server responses.
 */
package com.jallero.qs.data

class MessageException(message:String):Exception(message)
