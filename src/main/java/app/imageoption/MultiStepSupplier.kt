/*
 * Runs one of seven unrelated actions chosen by variant, and each action casts imageId to the type
 * it needs, so a wrong pairing fails at the first cast. Variants 0, 1 and 5 act only for their
 * side effect and return F_2.a. The others return a value: a list of built constructors, a parsed
 * header or null, the current request status, or the result of v_2.A0 on added and declared
 * members. Variant 0 is the click action that StateContent.renderOptionThree caches for its row.
 * Any variant above 5 or below 0 takes the final branch.
 */
package app.imageoption

import A8.a_2
import G9.M_2
import G9.m0_2
import G9.r0_2
import Q8.k_2
import Q8.u_2
import Q8.z_2
import T8.L_2
import T8.P_2
import T8.w_2
import V.o0_2
import androidx.compose.ui.focus.FocusTargetNode
import app.ui.today.TodayScreen
import gov.dorlelor.doitt.ThreeOneOne.network.RequestStatus
import kotlin.jvm.internal.n_2
import n8.F_2
import o8.v_2
import o8.x_2
import ra.A_2

/** Several suppliers merged into one class; [variant] picks the one that runs on [imageId]. */
class MultiStepSupplier(
    val imageId: Any?,
    val variant: Int,
) : n_2<Any?>(0), a_2<Any?> {
    override fun invoke(): Any? {
        when (variant) {
            // This is the click action cached by renderOptionThree; it passes 1 to j, the same
            // number at which that row's k() check disables the click.
            0 -> {
                (imageId as o0_2).j(1)
                return F_2.a
            }
            1 -> {
                val storage = imageId as S1.d_2
                // The removal runs while holding the monitor of S1.d_2.g, so other code
                // synchronizing on that object cannot interleave with it. The key comes from the
                // current value of storage.e, cast to A_2.
                synchronized(S1.d_2.g) {
                    S1.d_2.f.remove((storage.e.value as A_2).a.v())
                }
                return F_2.a
            }
            2 -> {
                val owner = imageId as T8.e_2
                val typeAlias = owner as E9.p_2
                val classDescriptor = typeAlias.n()
                // Starts as x_2.a, which is returned unchanged when n() gives null.
                var result: List<Any?> = x_2.a
                if (classDescriptor != null) {
                    val constructors = ArrayList<Any?>()
                    // Builds one candidate per constructor of n(). A constructor is skipped, not
                    // failed, when the substitutor, a(substitutor) or G0 yields null, so three
                    // constructors with one null substitution give a list of two.
                    for (constructor in classDescriptor.getConstructors()) {
                        val storageManager = owner.e
                        // The substitutor is rebuilt from Q() on every pass, and it is null
                        // whenever n() now returns null.
                        val substitutor = if (typeAlias.n() == null) null else m0_2.d(typeAlias.Q())
                        var aliasConstructor: P_2? = null
                        if (substitutor != null) {
                            val substituted = constructor.a(substitutor)
                            if (substituted != null) {
                                val annotations = constructor.getAnnotations()
                                val kind = constructor.f()
                                val source = owner.getSource()
                                val callable: Q8.a_2 = constructor
                                // The candidate takes the owner's storage manager and source plus
                                // the constructor's annotations and kind. H0 finishes it only
                                // after its value parameters are built.
                                val candidate = P_2(storageManager, owner, substituted, null, annotations, kind, source)
                                val valueParameters = w_2.G0(candidate, callable.g(), substitutor, false, false, null)
                                if (valueParameters != null) {
                                    // The return type is the substituted constructor's return
                                    // type, passed through A0.t_2.y and combined by M_2.c with
                                    // o().
                                    val returnType = M_2.c(A0.t_2.y(substituted.getReturnType().J0()), typeAlias.o())
                                    val extensionReceiver = callable.Z()
                                    val emptyAnnotations = R8.g_2.a_2.a
                                    val extensionReceiverParameter = if (extensionReceiver != null) {
                                        s9.i_2.h(candidate, substitutor.h(extensionReceiver.getType(), r0_2.INVARIANT), emptyAnnotations)
                                    } else {
                                        null
                                    }
                                    val aliasClass = typeAlias.n()
                                    val contextReceivers: List<Any?> = if (aliasClass != null) {
                                        // Each context receiver parameter is retyped through the
                                        // substitutor and named from p9.g_2.b plus its index, so
                                        // the second one ends in _1.
                                        callable.j0().mapIndexed { index, parameter ->
                                            val receiverType = substitutor.h(parameter.getType(), r0_2.INVARIANT)
                                            val label = (parameter.getValue() as A9.f_2).a()
                                            val receiverValue = A9.b_2(aliasClass, receiverType, label)
                                            L_2(aliasClass, receiverValue, emptyAnnotations, p9.f_2.f("${p9.g_2.b}_$index"))
                                        }
                                    } else {
                                        x_2.a
                                    }
                                    // H0 receives the receivers, owner.p(), the value parameters
                                    // and the return type, fixed as z_2.FINAL, together with
                                    // owner.f.
                                    candidate.H0(
                                        extensionReceiverParameter,
                                        null,
                                        contextReceivers,
                                        owner.p(),
                                        valueParameters,
                                        returnType,
                                        z_2.FINAL,
                                        owner.f,
                                    )
                                    aliasConstructor = candidate
                                }
                            }
                        }
                        if (aliasConstructor != null) {
                            constructors.add(aliasConstructor)
                        }
                    }
                    result = constructors
                }
                return result
            }
            3 -> {
                val headers = (imageId as U7.e_2).a
                // Looks up the literal name Content-Disposition; when the header is absent, the
                // branch returns null instead of failing.
                val headerText = headers.get("Content-Disposition")
                var disposition: T7.d_2? = null
                if (headerText != null) {
                    // T7.r_2.a parses the header text and v_2.t0 selects one entry from the
                    // result. That entry's a and b fields become the returned T7.d_2.
                    val headerValue: T7.i_2 = v_2.t0(T7.r_2.a(headerText))
                    disposition = T7.d_2(headerValue.a, headerValue.b)
                }
                return disposition
            }
            4 -> {
                // Reads the status at the moment of the call; the cast fails if the value is null
                // or of another type.
                return (imageId as TodayScreen).viewModel.requestStatus.value as RequestStatus
            }
            // Only the side effect of F1 matters here; the branch returns F_2.a.
            5 -> {
                (imageId as FocusTargetNode).F1()
                return F_2.a
            }
            else -> {
                // Default branch for every other variant value, including negative ones.
                val scope = imageId as z9.f_2
                val declared: List<u_2> = scope.h()
                // added starts empty with capacity 3, and only the z9.e_2 object built around it
                // and passed to resolver.h touches it.
                val added = ArrayList<k_2>(3)
                val inherited = ArrayList<Any?>()
                // Every supertype of scope.b contributes the members returned by z9.l_2.a_2.a with
                // null and 3, and o8.t_2.U appends them to inherited.
                for (supertype in scope.b.h().l()) {
                    o8.t_2.U(z9.l_2.a_2.a(supertype.m(), null, 3), inherited)
                }
                val callables = inherited.filterIsInstance<Q8.b_2>()
                // Keeps only Q8.b_2 members, grouped first by name and then by whether each is a
                // u_2.
                for ((name, sameName) in callables.groupBy { it.getName() }) {
                    for ((isFunction, members) in sameName.groupBy { it is u_2 }) {
                        val resolver = s9.n_2.e
                        // Only the u_2 group is matched against declared members of the same name;
                        // other groups pass an empty list, so for a name that has both kinds
                        // resolver.h runs twice.
                        val own: Collection<Any?> = if (isFunction) declared.filter { it.getName() == name } else x_2.a
                        resolver.h(name, members, own, scope.b, z9.e_2(added, scope))
                    }
                }
                // Combines what resolver.h put into added with the declared list through v_2.A0.
                return v_2.A0(G0.r_2.j(added), declared)
            }
        }
    }
}
