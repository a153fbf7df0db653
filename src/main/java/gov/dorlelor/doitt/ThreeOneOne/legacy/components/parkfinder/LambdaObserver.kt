/*
 * Wraps an (Any?) -> Any? function as a LiveData Observer, passing each value to it and ignoring
 * what it returns. Equality and hashing follow the wrapped function, so two wrappers around the
 * same function count as one observer.
 */
package gov.dorlelor.doitt.ThreeOneOne.legacy.components.parkfinder

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LambdaObserver(
  private val function:
      (Any?) -> Any?
)
  : Observer<Any?>,
    FunctionAdapter
{
  override fun onChanged(value: Any?)
  {
    function.invoke(value)
  }

  override fun getFunctionDelegate(): Function<*> =
      function

  override fun equals(other: Any?): Boolean
  {
    if (other !is Observer<*> || other !is FunctionAdapter)
      return false
    return function == other.functionDelegate
  }

  override fun hashCode(): Int
  {
    return function.hashCode()
  }
}
