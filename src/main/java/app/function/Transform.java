/*
 * Declares one operation that maps an l_2 scope and a parameter to an Object.
 */
package app.function;

import H8.l_2;

public interface Transform<T, V>
{
	Object transform(l_2 scope, Object param);
}
