/*
 * Packs a deferred call as a Runnable: the kind fixed at construction decides what run does, with
 * target and argument cast to the types that action needs. Most kinds forward both values to a
 * static method of an SDK or library class. A few do their work inline: reporting a fragment
 * strict-mode violation, filling a deferred provider once, or adding to a lazily built set. Casts
 * happen only when run executes, so a mismatched target or argument surfaces as ClassCastException
 * at run time, not at construction.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.runnables

import android.adservices.topics.GetTopicsRequest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Typeface
import android.util.Log
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import kotlin.coroutines.EmptyCoroutineContext

import com.applovin.impl.p9
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.NativeCrashReporter
import com.applovin.impl.sdk.e
import com.applovin.impl.sdk.i_2
import com.applovin.impl.sdk.j_2
import com.applovin.impl.sdk.k_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.nativeAd.b_2
import com.applovin.impl.sdk.o_2
import com.applovin.impl.sdk.s_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.UnityAdsSDK
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.store.core.api.Store

import components.DeferredProvider
import components.LazySetProvider

import providers.Provider

/**
 * Runs one of several deferred actions, chosen by [kind], on [target] with [argument].
 */
class DispatchTask(
    val target: Any?,
    val kind: Int,
    val argument: Any?
) : Runnable {
    /**
     * Builds the kind 26 task with the violation as target and the fragment name as argument, so
     * running it logs and then throws the violation.
     */
    constructor(fragmentName: String, violation: Violation)
            : this(kind = 26, target = violation, argument = fragmentName)

    /**
     * Kinds 0 through 27 each name one action. Any other kind, negative or above 27, takes the
     * lazy-set branch.
     */
    override fun run() {
        when (kind) {
            // Nullable casts let a null value through to the callee; only a value of another type
            // throws here.
            0 -> Store.a(target as Int?, argument as String?)
            1 -> (target as ResourcesCompat.FontCallback).onFontRetrieved(
                argument as Typeface
            )
            2 -> {
                val dispatchQueue = target as DispatchQueue
                val runnable = argument as Runnable
                // The queue runs the runnable now when it can, or keeps it until it is resumed.
                dispatchQueue.dispatchAndEnqueue(EmptyCoroutineContext, runnable)
            }
            // Kinds 3 to 24 share one pattern: target and argument are cast to nullable types and
            // passed to a static method. What happens on null is left to that method.
            3 -> com.applovin.impl.adview.a_2.o(target as com.applovin.impl.adview.a_2?, argument as AppLovinAd?)
            4 -> com.applovin.impl.adview.a_2.a(target as com.applovin.impl.adview.a_2?, argument as MotionEvent?)
            5 -> com.applovin.impl.adview.a_2.u(target as com.applovin.impl.adview.a_2?, argument as WebView?)
            6 -> AppLovinAdServiceImpl.c(target as AppLovinAdServiceImpl?, argument as p9?)
            7 -> NativeCrashReporter.a(target as NativeCrashReporter?, argument as e.b_2?)
            8 -> i_2.d(target as i_2?, argument as Activity?)
            9 -> i_2.a(target as i_2?, argument as String?)
            10 -> j_2.o(
                target as j_2?,
                argument as AppLovinSdkInitializationConfiguration?
            )
            11 -> k_2.a(
                target as k_2?,
                argument as AppLovinBidTokenCollectionListener?
            )
            12 -> com.applovin.impl.sdk.l_2.a(
                target as com.applovin.impl.sdk.l_2?,
                argument as AppLovinBidTokenCollectionListener?
            )
            13 -> b_2.e(target as b_2?, argument as AppLovinNativeAdImpl?)
            14 -> o_2.b(target as o_2?, argument as Long?)
            15 -> s_2.d(target as s_2?, argument as GetTopicsRequest?)
            16 -> s_2.e(target as s_2?, argument as List<*>?)
            17 -> s_2.c(target as s_2?, argument as String?)
            18 -> ImageViewUtils.b(target as ImageView?, argument as Bitmap?)
            19 -> AppLovinAdapterAdViewListener.a(
                target as AppLovinAdapterAdViewListener?,
                argument as AppLovinAd?
            )
            20 -> UnityAdsSDK.a(target as IUnityAdsTokenListener?, argument as String?)
            21 -> BiddingBaseManager.a(target as BiddingBaseManager?, argument as BiddingSignals?)
            22 -> BiddingBaseManager.b(target as BiddingBaseManager?, argument as String?)
            23 -> ShowOperationState.b(target as ShowOperationState?, argument as String?)
            24 -> ShowOperationState.d(
                target as ShowOperationState?,
                argument as UnityAds.UnityAdsShowCompletionState?
            )
            // The policy's listener is optional; with none set, the violation is dropped without
            // any report.
            25 -> {
                (target as FragmentStrictMode.Policy).listener?.onViolation(argument as Violation)
            }
            26 -> {
                // The violation is logged as the throwable so its stack trace is kept, then thrown
                // out of run to whoever runs this task.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ${argument as String?}",
                    target as Violation)
                throw (target as Violation)
            }
            27 -> {
                // A provider can be set only once: if delegate is no longer
                // DeferredProvider.EMPTY, IllegalStateException is thrown before any state
                // changes.
                val deferredProvider = target as DeferredProvider
                val newProvider = argument as Provider?
                if (deferredProvider.delegate !== DeferredProvider.EMPTY) {
                    throw IllegalStateException(
                        "provide() can be called only once.")
                }
                // Under the lock the pending handler is read and cleared and the delegate replaced
                // in one step, so no other holder of the lock sees a half-updated state.
                val handler = synchronized(deferredProvider) {
                    val handler = deferredProvider.handler
                    deferredProvider.handler = null
                    deferredProvider.delegate = newProvider
                    handler
                }
                // The waiting handler is handed the new provider outside the lock.
                handler.handle(newProvider)
            }
            else -> {
                val lazySet = target as LazySetProvider
                val provider = argument as Provider?
                synchronized(lazySet) {
                    // While values is null the set is not built yet, so the provider is queued in
                    // pendingProviders. Once built, the provider is resolved at once with get()
                    // and its result added. A null provider is queued as is, but throws
                    // NullPointerException through !! once values exists. Both paths run under the
                    // lock on the LazySetProvider.
                    val values = lazySet.values
                    if (values == null) {
                        lazySet.pendingProviders.add(provider)
                    } else {
                        values.add(provider!!.get())
                    }
                }
            }
        }
    }
}
