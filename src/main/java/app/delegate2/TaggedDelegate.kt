/*
 * Routes calls from many Android, ad, task, stream, consent, session and protobuf-builder
 * callbacks to one object whose behavior depends on what it holds. Each constructor stores a
 * role-specific object in target and records a kind code. Each method casts target to the one type
 * it needs. Consent maps round-trip through a string: toString writes them and fromConsentString
 * parses them back. Session code works in a fixed order: checkForegroundSession and onSessionTick
 * set or test a pending-start flag, and startSession acts on it and then clears it.
 */
package app.delegate2

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityLauncher
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityMenu
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityVideoEditor
import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityVideoProgress
import com.bumptech.glide.GlideAppContext
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.safedk.android.utils.Logger
import app.iterators.ActivityTracker
import app.iterators.AppConfig
import app.iterators.ClientCallback
import app.iterators.ConsentState
import app.iterators.ConsentStatus
import app.iterators.ConsentType
import app.iterators.ConsentValue
import app.iterators.EventClient
import app.iterators.EventRecorder
import app.iterators.EventTypeMap
import app.iterators.ServiceHolder
import app.ui.ActivityClickListener
import app.ui.SaveImageClickListener
import app.render.LifecycleCallback
import app.render.GLTextureMovieRender
import app.appset.ContextHelper
import callbacks.MusicPlayer
import callbacks.ValueHolder
import header.SessionListener
import header.EndOfStreamException
import logging.Loggable
import loader.DecoderProvider
import loader.DecodeOptions
import loader.ResourceDecoder
import loader.BufferStream
import loader.BufferStreamDecoder
import loader.TimeoutTimer
import stream.StreamDecoder
import encode.StreamEncoderFactory
import app.encode.EncodeOptions
import cache.ByteArrayPool
import dsl.ProtoBatch
import dsl.ProtoTagsMap
import proto.ProtoUtil
import proto.ProtoLists
import proto.AbstractProtoList
import events.TagsContainerBuilder
import events.StringTagsMapBuilder
import events.BatchesContainerBuilder
import events.BatchListBuilder
import maxads.InterstitialHolder
import enums.EnumIndex
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Collections
import java.util.EnumMap
import java.util.HashSet
import java.util.concurrent.CountDownLatch

/**
 * Calling a method on an instance built for a different role fails with ClassCastException at the
 * cast of target, so the constructor that was used decides which methods are usable.
 */
class TaggedDelegate(@JvmField var target: Any?, @JvmField val kind: Int): ClientCallback, MaxAdListener, MusicPlayer, OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener, Loggable, DecoderProvider, StreamEncoderFactory, ValueHolder, SessionListener, LifecycleCallback{


    private fun skipAdClicked(ad: MaxAd?) {
    }

    private fun skipAdClickedAlt(ad: MaxAd?) {

    }

    private fun skipAdDisplayFailed(ad: MaxAd?,error: MaxError?) {

    }

    private fun skipAdDisplayFailedAlt(ad: MaxAd?,error: MaxError?) {

    }

    private fun skipAdDisplayed(ad: MaxAd?) {
    }

    private fun skipAdDisplayedAlt(ad: MaxAd?){

    }

    private fun skipAdLoadFailed(adUnitId: String?,error: MaxError?) {

    }

    private fun skipAdLoadFailedAlt(adUnitId: String?,error: MaxError?) {

    }

    private fun skipAdLoaded(ad: MaxAd?) {

    }

    private fun skipAdLoadedAlt(ad: MaxAd?) {

    }

    /**
     * Kind 16 holds a ContextHelper that wraps the given context with the value 7.
     */
    constructor(context: Context): this(null, 16){
        this.target  = ContextHelper(context, 7)
    }
    constructor(kind: Int): this(null, kind){
        // The kind decides which target is created; kind 27 keeps none.
        when(kind){
            2 -> this.target = EnumMap<ConsentType, ConsentValue>(ConsentType::class.java)
            // The count of 1 is released by whichever of onSuccess, onFailure or onCanceled runs
            // first; later countDown calls on a zero latch have no effect.
            13 -> this.target = CountDownLatch(1)
            // Kind 20's BufferStream is what newDecoder unwraps for its kind-20 branch.
            20 -> this.target = BufferStream(7)
            21 -> this.target = TimeoutTimer(500L)
            // The nested delegate has kind 21, so it holds a TimeoutTimer; a kind-25 target is the
            // TaggedDelegate that newDecoder's default branch casts to.
            25 -> this.target = TaggedDelegate(21)
            27 -> {}
            else -> this.target = HashSet<Any>()
        }
    }
    companion object {
        @Volatile
        @JvmField
        var instance: TaggedDelegate? = null

        @JvmStatic
        fun fromStatusString(input: String?): TaggedDelegate {
            // Only a string of exactly one character goes through statusFromChar; null, "" or "ab"
            // all give UNINITIALIZED. The status becomes the target of a kind-3 delegate.
            val status = if (!TextUtils.isEmpty(input) && input!!.length <= 1) ConsentState.statusFromChar(input[0]) else ConsentStatus.UNINITIALIZED
            return TaggedDelegate(status, 3)
        }

        @JvmStatic
        fun fromConsentString(input: String): TaggedDelegate {
            val states = EnumMap<ConsentType, ConsentValue>(ConsentType::class.java)
            // Input must start with the '1' marker that toString writes and hold one code per
            // type after it; otherwise an empty consent map is returned.
            if (input.length <= ConsentType.values().size || input[0] != '1') {
                return TaggedDelegate(2)
            }
            // Index 0 is the marker, so reading starts at 1 and takes one character per type in
            // enum order. Characters beyond the last type are ignored.
            var idx = 1
            for (type in ConsentType.values()) {
                // Example with two types: "1" and "1a" fail the length guard above because their
                // length is at most 2, while "1ab" passes and reads 'a' then 'b'.
                val v = input[idx++]
                // A character that matches no ConsentValue code leaves that type as UNSET, so a
                // bad character never makes parsing fail.
                var value = ConsentValue.UNSET
                for (candidate in ConsentValue.values()) {
                    if (candidate.code == v) {
                        value = candidate
                        break
                    }
                }
                states[type] = value
            }
            // This goes through the EnumMap constructor, which copies the entries into a fresh map
            // instead of keeping this one.
            return TaggedDelegate(states)
        }



        @JvmStatic
        fun safeStartActivity(context: Context?, intent: Intent?) {
            // A fixed marker string is logged before every launch attempt, including one with a
            // null intent.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
            // A null intent ends the call without launching. A null context with a non-null intent
            // throws NullPointerException at the !! below.
            if (intent == null) return

            context!!.startActivity(intent)
        }

    }
    constructor(holder: ServiceHolder): this(null, 4){
        Preconditions.checkNotNull(holder)
        this.target = holder
    }
    constructor(consentState: EnumMap<*, *>) : this(null, 2){
        val states = EnumMap<ConsentType, ConsentValue>(ConsentType::class.java)
        this.target = states
        // The unchecked cast means the passed map must be keyed by ConsentType; EnumMap rejects
        // keys of another enum type when they are put.
        states.putAll(consentState as Map<out ConsentType, ConsentValue>)
    }

    /**
     * Uses wall-clock time to test expiry. On expiry it always marks a new session as pending, but
     * only starts one now if the process is in the foreground. Otherwise the flag stays set, and
     * the next onSessionTick starts the session.
     */
    fun checkForegroundSession() {
        val tracker = this.target as ActivityTracker
        tracker.checkOnWorkerThread()
        val sessionState = tracker.sessionState
        val hasExpired = sessionState.isSessionExpired(System.currentTimeMillis())
        if (hasExpired) {
            tracker.sessionState.startNewSession.set(true)
            val processInfo = ActivityManager.RunningAppProcessInfo()
            // Fills processInfo with the state of the calling process, so importance reflects this
            // app.
            ActivityManager.getMyMemoryState(processInfo)
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                val sink = tracker.logger
                sink.debug.log("Detected application was in foreground")
                this.startSession(System.currentTimeMillis())
            }
        }
    }

    fun logEvent(type: Int, tag: String?, content: List<Any?>, foreground: Boolean, background: Boolean){
        // The type is mapped through its ordinal to a level. Levels 1 to 4 pick info, error,
        // warning or debug, and any other level picks verbose.
        val level = EventTypeMap.levels[EnumIndex.ordinalOf(type)]
        val client = target as EventClient
        val sink = when (level) {
            1 -> client.logger().info
            2 -> {
                // For errors and warnings, foreground selects the service sink. Otherwise
                // background selects the plain sink and its absence selects the internal one.
                // Example: level 3, foreground false, background false gives internalWarning.
                if (foreground)
                    client.logger().serviceError
                else{
                    if (!background) client.logger().internalError else client.logger().error
                }
            }
            3 -> {
                if (foreground)
                    client.logger().serviceWarning
                    else{
                        if (!background) client.logger().internalWarning else client.logger().warning
                    }
            }
            4 -> client.logger().debug
            else -> client.logger().verbose
        }
        when(content.size){
            1 -> {
                sink.log(content[0], tag)
                return
            }
            2 -> {
                sink.log(content[0], tag,content[1])
                return
            }
            // Three items are passed after the tag. This branch simply reaches the end of the
            // method, so it needs no return.
            3 -> sink.log(content[0], tag, content[1],content[2])
            else -> {
                // An empty list or one with more than three items logs just the tag, and the
                // content is dropped.
                sink.log(tag)
                return
            }
        }
    }


    fun onSessionTick(elapsedMillis: Long, isForeground: Boolean) {
        val tracker = target as ActivityTracker
        tracker.checkOnWorkerThread()
        tracker.checkInitialized()
        val sessionState = tracker.sessionState
        // Expiry is tested against the previous lastActivityTime, so it must run before that value
        // is overwritten below.
        val hasExpired = sessionState.isSessionExpired(elapsedMillis)
        if (hasExpired) {
            tracker.sessionState.startNewSession.set(true)
            (tracker.app as AppConfig).sessionManager().resetSession()
        }
        tracker.sessionState.lastActivityTime.set(elapsedMillis)
        val startNewSession = tracker.sessionState.startNewSession
        // A flag left pending by checkForegroundSession or by an earlier disabled startSession
        // also triggers a start here, not just an expiry on this tick.
        val startPending = startNewSession.get()
        if (startPending) {
            startSession(elapsedMillis)
        }
    }

    fun setConsentFromCode(
        type: ConsentType?,
        code: Int
    ) {
        // Both -20 and 0 map to API, and any unlisted code maps to UNSET. For example, 30 gives
        // INITIALIZATION and 15 gives UNSET.
        val value =
            when (code) {
                -30 -> ConsentValue.TCF
                -20 -> ConsentValue.API
                -10 -> ConsentValue.MANIFEST
                0 -> ConsentValue.API
                30 -> ConsentValue.INITIALIZATION
                else -> ConsentValue.UNSET
            }
        val inner = target as EnumMap<ConsentType, ConsentValue>
        inner[type] = value
    }

    /**
     * A null value may be stored; toString later writes the UNSET code for it.
     */
    fun putConsent(type: ConsentType, value: ConsentValue?) {
        (target as EnumMap<ConsentType, ConsentValue?>)[type] = value
    }

    fun startSession(milliseconds: Long) {
        val tracker = target as ActivityTracker
        tracker.checkOnWorkerThread()
        val appConfig = tracker.app as AppConfig
        // When the app is disabled, nothing changes, including the pending-start flag, so a later
        // tick tries again.
        if (!appConfig.isEnabled()) {
            return
        }
        tracker.sessionState.lastActivityTime.set(milliseconds)
        // elapsedRealtime is used only for the debug message; every stored timestamp is the passed
        // milliseconds.
        val startedAt = SystemClock.elapsedRealtime()
        val sink = tracker.logger
        sink.debug.log(startedAt, "Session started, time")
        // The session id is whole seconds, truncated. For example, 5250 ms gives 5.
        val sessionSeconds = milliseconds / 1000
        tracker.eventStore.setUserProperty(milliseconds, sessionSeconds, "auto", "_sid")
        tracker.sessionState.sessionId.set(sessionSeconds)
        // Clearing the flag here keeps onSessionTick from starting the same session again on its
        // next call.
        tracker.sessionState.startNewSession.set(false)
        val sessionBundle = Bundle()
        sessionBundle.putLong("_sid", sessionSeconds)
        tracker.eventStore.logEvent(milliseconds, sessionBundle, "auto", "_s")
        // The "_ssr" event carrying the referrer is logged only for a non-empty value, after the
        // "_s" session-start event.
        val firstReferrer = tracker.sessionState.firstReferrer.get()
        if (!TextUtils.isEmpty(firstReferrer)) {
            val ffrBundle = Bundle()
            ffrBundle.putString("_ffr", firstReferrer)
            tracker.eventStore.logEvent(milliseconds, ffrBundle, "auto", "_ssr")
        }
    }

    override fun onUriReceived(uri: Uri) {
        val listener = this.target as SaveImageClickListener
        listener.editor.onUri(uri)
    }

    fun addAllBatch(batch: ProtoBatch, newEntries: Iterable<Any?>) {
        val container = target as BatchesContainerBuilder
        // copyOnWrite runs before instance is read, so the changes below go to the builder's own
        // copy.
        container.copyOnWrite()
        val listBuilder = container.instance as BatchListBuilder
        val batches = listBuilder.batches
        // An immutable list is replaced with a mutable copy before appending, because appending to
        // it in place would fail.
        if (!(batches as AbstractProtoList).isMutable) {
            listBuilder.batches = ProtoUtil.mutableCopy(batches)
        }
        ProtoLists.addAll(newEntries, listBuilder.batches)
    }

    @Throws(IOException::class)
    override fun readShort(): Short {
        // read returns one byte as 0..255, or -1 at end of stream, which is turned into
        // EndOfStreamException.
        val b = (target as InputStream).read()
        if (b == -1) {
            throw EndOfStreamException()
        }
        return b.toShort()
    }


    override fun newDecoder(unit: DecodeOptions?): ResourceDecoder {
        return when (kind){
            // Kind 20 decodes from its BufferStream with the value 1. Every other kind must hold a
            // TaggedDelegate, as kind 25 does.
            20 -> BufferStreamDecoder(target as BufferStream, 1)
            else -> StreamDecoder(this.target as TaggedDelegate)
        }
    }

    @Throws(IOException::class)
    override fun readUnsignedShort(): Int {
        val b1 = readShort()
        val b2 = readShort()
        // The first byte is the high one. For example, 0x12 then 0x34 gives 0x1234, which is 4660.
        return (b1.toInt() shl 8) or b2.toInt()
    }

    @Throws(IOException::class)
    override fun readFully(numBytes: Int, data: ByteArray): Int {
        var totalRead = 0
        var bytesRead = 0
        val inputStream = target as InputStream
        // read may return fewer bytes than asked, so the loop continues from the offset reached
        // until numBytes are in data or the stream ends.
        while (totalRead < numBytes) {
            bytesRead = inputStream.read(data, totalRead, numBytes - totalRead)
            if (bytesRead == -1) {
                break
            }
            totalRead += bytesRead
        }
        // End of stream after a partial read returns the shorter count; only an end before any
        // byte throws. A numBytes of 0 returns 0 without reading.
        if (totalRead == 0 && bytesRead == -1) {
            throw EndOfStreamException()
        }
        return totalRead
    }


    override fun logErrorEvent(origin: String?, eventName: String, params: Bundle) {
        val recorder = target as EventRecorder
        // Only a null or empty origin is accepted; any other origin throws.
        if (!TextUtils.isEmpty(origin)) {
            throw IllegalStateException("Unexpected call on client side")
        }

        val now = System.currentTimeMillis()
        // The event is always recorded as "_err" under origin "auto" with the current wall-clock
        // time.
        recorder.recordEvent("auto", "_err", params, true, true, now)
    }

    fun getBatchList(): ProtoBatch {
        val innerList = (target as BatchesContainerBuilder).instance as BatchListBuilder
        // The view reads through to the list held right now; if addAllBatch later swaps in a
        // mutable copy, this view keeps showing the old list.
        return ProtoBatch(Collections.unmodifiableList(innerList.batches))
    }

    fun getUnmodifiableSet(): MutableSet<Any?> {
        // The lock is held only while the view is created; reads through the returned view later
        // do not hold it.
        synchronized(this.target as HashSet<Any?>) {
            return Collections.unmodifiableSet(this.target as HashSet<Any?>)
        }
    }

    override fun encodeStreamToFile(
        stream: Any?,
        file: File,
        options: EncodeOptions
    ): Boolean {
        val inputStream = stream as InputStream
        val pool = target as ByteArrayPool
        val bufferSize = 65536
        val bufferClass = ByteArray::class.java
        // Borrows a 64 KiB buffer from the pool; the finally block always puts it back, whatever
        // the outcome.
        val buffer = pool.get(bufferSize, bufferClass) as ByteArray
        var success = false
        var outputStream: OutputStream? = null
        try {
            val os = FileOutputStream(file)
            outputStream = os
            var bytesRead: Int
            // Copies until read returns -1; the input stream is left open for the caller.
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                os.write(buffer, 0, bytesRead)
            }
            os.close()
            // Success is set only after close succeeds, so a failure while flushing on close also
            // returns false.
            success = true
        } catch (e: IOException) {
            // An IOException is logged only when debug logging is enabled for this tag, and the
            // method returns false.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d(
                    "StreamEncoder",
                    "Failed to encode data onto the OutputStream",
                    e
                )
            }
        } finally {
            if (outputStream != null) {
                try {
                    // Closing a second time after a normal close is harmless, and any error from
                    // it is ignored.
                    outputStream.close()
                } catch (e: IOException) {
                }
            }
            pool.put(buffer)
        }
        return success
    }

    fun getStringTagsMap(): ProtoTagsMap {
        val builder = target as TagsContainerBuilder
        val stringMapBuilder = builder.instance as StringTagsMapBuilder
        // Both wrappers are read-only views over the same live map; the map is not copied.
        return ProtoTagsMap(Collections.unmodifiableMap(Collections.unmodifiableMap(stringMapBuilder.stringTags)))
    }

    override fun onAdDisplayed(ad: MaxAd?) {
    }

    override fun onAdHidden(ad: MaxAd?) {
        val delegate = this.target as ActivityClickListener
        when(this.kind){
            // Kind 9 moves from the launcher to the menu and finishes the launcher, so Back does
            // not return to it.
            9 -> {
                val activity = delegate.target as ActivityLauncher
                safeStartActivity(activity, Intent(activity, ActivityMenu::class.java))
                activity.finish()
            }
            else -> {
                val activity = delegate.target as ActivityVideoEditor
                safeStartActivity(activity, Intent(activity, ActivityVideoProgress::class.java))
                // Every other kind opens the progress screen, then replaces the shared
                // interstitial with a new one for the configured unit id and starts loading it for
                // the next show.
                InterstitialHolder.interstitialAd = null
                InterstitialHolder.interstitialAd = MaxInterstitialAd(GlideAppContext.interstitialId, activity)
                InterstitialHolder.interstitialAd?.loadAd()
            }
        }
    }

    override fun onAdClicked(ad: MaxAd?) {
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?){
    }

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
    }

    override fun onAdLoaded(ad: MaxAd?) {
    }

    override fun onCanceled() {
        val latch = this.target as CountDownLatch
        latch.countDown()
    }

    override fun onFailure(e: Exception) {
        val latch = this.target as CountDownLatch
        latch.countDown()
    }

    override fun onSuccess(result: Any?) {
        val latch = this.target as CountDownLatch
        latch.countDown()
    }

    @Throws(IOException::class)
    override fun skip(count: Long): Long {
        // A negative count skips nothing and returns 0.
        if (count < 0L) {
            return 0L
        } else {
            var remaining = count;
            while (remaining > 0L) {
                // InputStream.skip may return 0 without being at the end, so a single read tells
                // the two cases apart and consumes one byte when data remains.
                val skipped = (target as InputStream).skip(remaining)
                if (skipped > 0L) {
                    remaining -= skipped
                } else if ((target as InputStream).read() == -1) {
                    break
                } else {
                    remaining--
                }
            }
            // Returns the number actually skipped. For example, with count 10, a skip of 6
            // followed by a 0 skip and a -1 read returns 6.
            return count - remaining
        }
    }

    override fun toString(): String {
        when(this.kind){
            // For kind 2 this writes '1' and then one code per type in enum order, with UNSET for
            // missing or null entries; this is the format fromConsentString parses.
            2 -> {
                val consentMap = this.target as EnumMap<ConsentType, ConsentValue>
                val sb = StringBuilder()
                sb.append('1')
                for (type in ConsentType.values()) {
                    val value = consentMap[type] ?: ConsentValue.UNSET
                    sb.append(value.code)
                }
                return sb.toString()
            }
        }
        // Every other kind uses the default Object representation.
        return super.toString()
    }

    fun releaseMediaResources() {
        val renderer = target as GLTextureMovieRender
        // Releases the movie source, then the surface renderer, then stops rendering. The released
        // flag is set before finishRelease runs.
        renderer.movieSource?.release()
        val surfaceRenderer = renderer.surfaceRenderer
        surfaceRenderer?.release()
        renderer.stopRendering()
        renderer.renderRequested.set(false)
        renderer.isReleased = true
        renderer.finishRelease()
    }

    fun putStringTag(tagsMap: ProtoTagsMap, key: String, value: String) {
        val container = target as TagsContainerBuilder
        // Uses the same copy-on-write and mutable-copy order as addAllBatch, so the put never
        // lands in a shared or immutable map.
        container.copyOnWrite()
        val stringMapBuilder = container.instance as StringTagsMapBuilder
        val tags = stringMapBuilder.stringTags
        if (!tags.isMutable) {
            stringMapBuilder.stringTags = tags.mutableCopy()
        }
        stringMapBuilder.stringTags.put(key, value)
    }

    fun startLoopingPlayback() {
        val player = target as MediaPlayer
        var isRunning = false
        try {
            // isPlaying throws IllegalStateException in some player states; that case is treated
            // as not playing so that a start is attempted.
            isRunning = player.isPlaying
        } catch (e: IllegalStateException) {
        }
        // A player that is already playing is left untouched.
        if (!isRunning) {
            try {
                player.setVolume(1.0f, 1.0f)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                // Looping is set before start so that playback repeats from its first pass; a
                // start in an invalid state is caught and printed.
                player.isLooping = true
                player.start()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }
}
