/*
 * Encrypts a bundled sample PDF under an owner and a user password and saves it to a temporary
 * file. It then opens the file twice with one PdfDocumentManager. With a wrong password
 * runWithPage yields null, and with the user password page 0 comes back with bounds 300 units
 * wide.
 */
package app.pdf

import java.io.File
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A downloaded edition locked with a password shows its pages only with that password. */
@RunWith(RobolectricTestRunner::class)
class PdfDocumentManagerTest {

    @Test
    fun lockedEditionOpensOnlyWithItsPassword() = runBlocking {
        val file = File.createTempFile("edition", ".pdf")
        val seeded = javaClass.classLoader!!.getResourceAsStream("pdf/edition-a.pdf")!!.readBytes()
        Loader.loadPDF(seeded).use {
            // The second argument is the user password, which is the one passed to open further
            // down.
            it.protect(StandardProtectionPolicy("owner", "rahasia", AccessPermission()))
            it.save(file)
        }
        val manager = PdfDocumentManager()

        manager.open(file.path, "salah")
        assertNull(manager.runWithPage(0) { page -> page.getBounds() })

        manager.open(file.path, "rahasia")
        val bounds = manager.runWithPage(0) { page -> page.getBounds() }!!
        assertEquals(300f, bounds.x1 - bounds.x0, 0.01f)
        manager.close()
    }
}
