/*
 * Runs the app under Robolectric with native graphics so a script of steps can explore its
 * screens. launch polls the Compose semantics tree until some text appears, then applies each step
 * in order, waiting for idle after each and printing the tree's texts through show. At the end it
 * draws the window's decor view into a bitmap and writes it as PNG.
 */
package com.fenrolia.camerasid

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test: starts the app as the phone's launcher does and performs the steps of the system
 * property "steps", separated by ';': "click:TEXT", "type:TEXT" or "back". After the launch and
 * after each step it prints the texts on screen; the last screen is saved to target/screen.png.
 * Run it with the README's start command.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun launch() {
        // The NavHost, and with it the first text, is composed only once the splash is released.
        rule.waitUntil(10_000) { texts().isNotEmpty() }
        show("launched, splash released")
        // Blank entries are dropped, so an unset property or a trailing ';' adds no step; for
        // example "click:Start;;back;" gives two steps.
        for (step in System.getProperty("steps", "").split(';').filter { it.isNotBlank() }) {
            val argument = step.substringAfter(':')
            when (step.substringBefore(':')) {
                "click" -> rule.onNodeWithText(argument).performClick()
                "type" -> rule.onNode(hasSetTextAction()).performTextInput(argument)
                "back" -> rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
                else -> error("unknown step: $step")
            }
            // Waiting lets recomposition and navigation settle, so show reads the new screen
            // rather than the previous one.
            rule.waitForIdle()
            show(step)
        }
        val file = File("target/screen.png")
        runCatching {
            val view = rule.activity.window.decorView
            // If the view has not been laid out, a zero width or height makes createBitmap throw,
            // and runCatching turns that into the "no screenshot" message.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            rule.runOnUiThread { view.draw(Canvas(bitmap)) }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.onSuccess { println("saved ${file.absolutePath}") }.onFailure { println("no screenshot: $it") }
    }

    private fun show(title: String) = println("== $title\n  " + texts().joinToString("\n  "))

    private fun texts(): List<String> {
        val texts = mutableListOf<String>()
        // Walks the unmerged tree depth first, parent before children, so texts come out in tree
        // order; editable fields are bracketed to tell typed input from labels, so a field holding
        // "abc" prints "[abc]".
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { texts += "[${it.text}]" }
            node.children.forEach(::collect)
        }
        collect(rule.onRoot(useUnmergedTree = true).fetchSemanticsNode())
        return texts
    }
}
