/*
 * Boolean callback that ignores its argument, for fields needing no handler.
 */
package app.field

val NoOpBooleanHandler = fun (_: Boolean) {}
