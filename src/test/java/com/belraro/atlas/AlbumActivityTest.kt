/*
 * Checks AlbumActivity against PhotoUtils' table and the files on disk under Robolectric. The test
 * writes two small JPEGs, registers them with PhotoUtils, starts the activity and waits until the
 * grid's MediaGrid cells show both paths. It then enters edit mode, checks the first photo, taps
 * delete and confirms the dialog. Finally it waits until that photo's file and row are gone while
 * the second one stays. waitFor drives the main looper in 50 ms steps with short real sleeps,
 * because loading and deleting may finish off the test thread.
 */
package com.belraro.atlas

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import com.belraro.atlas.data.entity.PhotoBean
import com.belraro.atlas.ui.AlbumActivity
import com.belraro.atlas.ui.MediaGrid
import com.belraro.atlas.utils.PhotoUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Album: photos in the table show in the grid; deleting one on the screen drops its row and file. */
@RunWith(RobolectricTestRunner::class)
class AlbumActivityTest {

    /**
     * JUnit runs this after every test in the class, even a failing one, so Phone.reset is not
     * skipped.
     */
    @After
    fun reset() = com.valvolia.boya.recorder.Phone.reset()

    /**
     * Writes a 40×30 bitmap as a quality-90 JPEG to dir/name and builds a PhotoBean for it. The
     * bean's arguments are positional and must match PhotoBean's constructor order.
     */
    private fun photo(dir: File, name: String): PhotoBean {
        val file = File(dir, name)
        file.outputStream().use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // lastModified and length are read after `use` has closed the stream, so they describe the
        // complete file.
        return PhotoBean(name, file.path, dir.path, "vendor", "MediaApp", file.lastModified(),
            file.length(), "image/jpeg", 40, 30, false)
    }

    /** Runs the main looper (and the time the screen's tap guard needs) until [done] holds. */
    private fun waitFor(done: () -> Boolean) {
        // There is a 10 s wall-clock cap. Each round advances Robolectric's main looper by 50 ms
        // of fake time and sleeps 20 ms of real time, so background work and the screen's tap
        // guard can both progress.
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // This fails the test when the deadline passed before done held, so callers need no assert
        // of their own.
        assertTrue(done())
    }

    /**
     * Only children the RecyclerView has laid out are counted, and cells with a null photo are
     * skipped. Every child is cast to MediaGrid, which throws if the grid ever holds another view
     * type.
     */
    private fun shownPaths(activity: AlbumActivity): List<String> {
        val grid = activity.mBinding.rvListView
        return (0 until grid.childCount).mapNotNull { (grid.getChildAt(it) as MediaGrid).photo?.photoPath }
    }

    @Test
    fun gridShowsThePhotosAndDeleteRemovesRowAndFile() {
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "photos").apply { mkdirs() }
        val first = photo(dir, "IMG_1.jpg")
        val second = photo(dir, "IMG_2.jpg")
        // The rows are inserted before the activity is built, so its first load has both photos to
        // show.
        PhotoUtils.getInstance().insertPhotoBean(first, second)

        val activity = Robolectric.buildActivity(AlbumActivity::class.java).setup().get()
        waitFor { shownPaths(activity).containsAll(listOf(first.photoPath, second.photoPath)) }
        // The grid's count is compared with the whole table, not just these two, so any row
        // missing from the grid fails here.
        assertEquals(PhotoUtils.getInstance().allPhoto.size, shownPaths(activity).size)

        // Edit, choose the first photo, delete, confirm.
        activity.mBinding.rlEdit.performClick()
        // This is a lambda, so each call re-reads the children, because edit mode may rebind or
        // replace cells.
        val cells = { (0 until activity.mBinding.rvListView.childCount).map { activity.mBinding.rvListView.getChildAt(it) as MediaGrid } }
        waitFor { cells().all { it.mCheckView.visibility == View.VISIBLE } }
        val cell = cells().first { it.photo?.photoPath == first.photoPath }
        // Tapping the thumbnail in edit mode checks the cell, as the next assert expects.
        cell.mThumbnail.performClick()
        assertTrue(cell.mCheckView.isChecked)
        Thread.sleep(350) // the screen drops a tap that comes within 300 ms of the last one
        activity.mBinding.ivDelete.performClick()
        // The delete tap is expected to open a confirmation dialog. Its OK view, rl_dialog_ok, is
        // what performs the deletion.
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        dialog!!.findViewById<View>(R.id.rl_dialog_ok)!!.performClick()

        waitFor { !File(first.photoPath).exists() && PhotoUtils.getInstance().getPhotoBeanByPhotoPath(first.photoPath) == null }
        assertNull(PhotoUtils.getInstance().getPhotoBeanByPhotoPath(first.photoPath))
        assertFalse(File(first.photoPath).exists())
        // The second photo's row and file must survive, which shows the deletion touched only the
        // checked cell.
        assertNotNull(PhotoUtils.getInstance().getPhotoBeanByPhotoPath(second.photoPath))
        assertTrue(File(second.photoPath).exists())
    }
}
