/*
 * Gathers small stateless top-level helpers, exposed to Java as the Utils class. They cover
 * creating a ViewModel through a factory, a linear mapping, and string building. They also take
 * color lookups on ActivityVideoEditor resources, throw ClassCastException, and map ints to names
 * for cache types and load steps. They can be called in any order.
 */
@file:JvmName("Utils")

package app.shared

import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras

import com.ralletra.birthday.videomaker.birthdaysong.AppUI.ActivityVideoEditor

import kotlin.reflect.KClass

fun createViewModel(
    factory: ViewModelProvider.Factory,
    kType: KClass<out ViewModel>,
    mutableCreationExtras: MutableCreationExtras
): ViewModel {
    // The factory builds the Java class behind kType with the given creation extras.
    return factory.create(kType.java, mutableCreationExtras)
}

/**
 * Returns ([value] - [offset]) * [scale] + [base].
 */
fun lerp(value: Float, offset: Float, scale: Float, base: Float): Float {
    // For example, lerp(5f, 1f, 2f, 10f) gives (5 - 1) * 2 + 10 = 18.
    return (value - offset) * scale + base
}

/**
 * Int addition wraps on overflow.
 */
fun sumOfInts(a: Int, b: Int, c: Int, d: Int): Int = a + b + c + d

/**
 * Colors the passed view, not the one found by id, then looks up id in the activity's layout.
 * findViewById returns null when no view matches.
 */
fun setBackgroundColorAndFind(
    videoEditor: ActivityVideoEditor,
    colorId: Int,
    view: View,
    id: Int
): View? {
    view.setBackgroundColor(
        videoEditor.resources.getColor(colorId)
    )
    return videoEditor.findViewById(id)
}

fun appendIntToString(a: Int, b: String): String {
    return StringBuilder(b).append(a).toString()
}

fun concatWithInt(a: String, b: Int, c: String): String {
    return StringBuilder(a).append(b).append(c).toString()
}

fun concatWithFragment(a: String, b: Fragment, c: String): String {
    return StringBuilder(a).append(b).append(c).toString()
}

fun concatTwo(a: String, b: String): String = a + b
fun concatThree(a: String, b: String, c: String): String = a + b + c

/**
 * Appends onto the caller's builder, so sb keeps the added text after the call.
 */
fun appendIntAndString(sb: StringBuilder, a: Int, b: String): String {
    return sb.append(a).append(b).toString()
}

fun appendTwoStrings(sb: StringBuilder, a: String, b: String): String {
    return sb.append(a).append(b).toString()
}

/**
 * The long goes between b and c: newBuilderWithLong(7, "a", "b") holds "a7b".
 */
fun newBuilderWithLong(a: Long, b: String, c: String): StringBuilder {
    return StringBuilder(b).append(a).append(c)
}

fun newBuilderWith(s: String): StringBuilder {
    return StringBuilder().append(s)
}

fun newBuilderWithIntAndString(a: String, b: Int, c: String): StringBuilder {
    return StringBuilder(a).append(b).append(c)
}

fun newBuilderWithTwo(a: String, b: String): StringBuilder {
    return StringBuilder().append(a).append(b)
}

fun newBuilderWithThree(a: String, b: String, c: String): StringBuilder {
    return StringBuilder(a).append(b).append(c)
}

/**
 * Throws ClassCastException for any non-null view and returns normally only for null.
 */
fun failIfViewPresent(view: View?) {
    if (view != null) throw ClassCastException()
}

fun setTextColorFromResource(videoEditor: ActivityVideoEditor, colorId: Int, view: TextView) {
    view.setTextColor(
        videoEditor.resources.getColor(colorId)
    )
}

/**
 * Throws whatever view holds, even null.
 */
fun throwClassCast(view: Any?) {
    throw ClassCastException()
}

fun concatStrings(
    key: String,
    id: String
): String {
    return StringBuilder().apply {
        append(key)
        append(id)
    }.toString()
}

fun concatThreeStrings(key: String, id: String, surfaceId: String): String {
    return StringBuilder().apply {
        append(key)
        append(id)
        append(surfaceId)
    }.toString()
}

fun throwIfNotNull(fragmentRef: Any?) {
    if (fragmentRef != null) {
        throw ClassCastException()
    }
}

/**
 * Codes 1 to 5 map to names. Any other value, including 0, returns the text "null", not a null
 * reference.
 */
fun cacheTypeName(cacheType: Int): String = when (cacheType) {
    1 -> "LOCAL"
    2 -> "REMOTE"
    3 -> "DATA_DISK_CACHE"
    4 -> "RESOURCE_DISK_CACHE"
    5 -> "MEMORY_CACHE"
    else -> "null"
}

/**
 * Same scheme with codes 1 to 6: loadStepName(4) is "SOURCE", while 7 gives "null".
 */
fun loadStepName(loadStep: Int): String = when (loadStep) {
    1 -> "INITIALIZE"
    2 -> "RESOURCE_CACHE"
    3 -> "DATA_CACHE"
    4 -> "SOURCE"
    5 -> "ENCODE"
    6 -> "FINISHED"
    else -> "null"
}
