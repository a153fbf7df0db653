/*
 * Routes callbacks from several unrelated libraries into one object: each overridden method casts
 * target to the type that callback needs and passes the call on, so an instance can only serve the
 * interfaces its target's runtime type matches, and any other call throws ClassCastException. The
 * kind field is read only by transfer, where 6 applies the color space's EOTF and every other
 * value evaluates a piecewise curve from the TransferCurve's fields.
 */
package app.map

import android.graphics.ColorSpace

import androidx.credentials.playservices.HiddenActivity

import colorspace.TransferCurve
import colorspace.TransferFunction
import com.esri.arcgisruntime.internal.io.handler.request.o_2
import com.esri.arcgisruntime.security.Credential
import com.google.android.gms.common.api.b_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.database.core.TokenProvider
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import credentials.CredentialErrorCodes

import java.util.concurrent.Callable
import kotlin.math.pow

/** Callback shared by several listeners; each forwards to [target], and [kind] selects the transfer curve. */
class DelegatingCallback(
  @JvmField val target: Any,
  @JvmField val kind: Int,
) : OnFailureListener,
  Credential.CredentialChangedListener,
  Deferred.DeferredHandler<Any>,
  Continuation<Any?, Any?>,
  OnSuccessListener<Any?>,
  TransferFunction
{
  override fun transfer(d: Double): Double {
    // For other kinds, d below threshold gives linearScale * d + linearOffset, and d at or above
    // it gives the power branch; e.g. scale 1, offset 0, gamma 2, powerOffset 0, threshold 0.5
    // turns d = 0.6 into 0.36.
    return when (kind) {
      KIND_ColorSpace -> (target as ColorSpace.Rgb).eotf.applyAsDouble(d)
      else -> { val s: TransferCurve = target as TransferCurve; if (d >= s.threshold) (s.scale * d + s.offset).pow(s.gamma) + s.powerOffset else s.linearScale * d + s.linearOffset }
    }
  }

  override fun credentialChanged(event: Credential.CredentialChangedEvent) {
    o_2.a(target as o_2, event)
  }

  override fun handle(provider: Provider<Any>) {
    AnalyticsDeferredProxy.a(target as AnalyticsDeferredProxy, provider)
  }

  override fun onFailure(e: Exception) {
    // Status codes that may be retried report an interruption rather than an unknown failure.
    val s =
      if (e is b_2) {
        // Exceptions that are not b_2 also fall to CREATE_UNKNOWN.
        if (CredentialErrorCodes.retryableCodes.contains(e.statusCode)) "CREATE_INTERRUPTED"
        else "CREATE_UNKNOWN"
      } else "CREATE_UNKNOWN"
    val activity = target as HiddenActivity
    activity.a(activity.a!!, s, "During create public key credential, fido registration failure: ${e.message}")
  }

  override fun onSuccess(o: Any?) {
    // A null result passes through as null, while a non-null value of another type throws
    // ClassCastException.
    AndroidAuthTokenProvider.a(target as TokenProvider.GetTokenCompletionListener, o as GetTokenResult?)
  }

  override fun then(task: Task<Any?>): Any? =
    CrashlyticsWorker.g(target as Callable<*>, task)

  companion object {
    // The only kind value that transfer treats specially.
    private const val KIND_ColorSpace = 6
  }
}
