/*
 * Shows a full-screen dialog with a QR code that encodes an invite URL for the active shopping
 * list. In onCreate it asks the activity-scoped view model for a share token. Once the fragment is
 * started, a failure hides the progress indicator and shows an alert. A success builds the URL,
 * encodes it into a bitmap off the main thread and shows that bitmap. onStart raises window
 * brightness to full, and onStop puts back the value saved in originalBrightness.
 */
package com.zentetia.android.ibex.plan.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.garneLor.garneLor.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.zentetia.android.ibex.databinding.ShoppinglistQrLayoutBinding
import com.zentetia.android.ibex.plan.ShoppinglistViewModel
import com.zentetia.android.ibex.tracking.ScreenName
import com.zentetia.android.ibex.utils.UrlUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class QRDialog : Hilt_QRDialog() {
	
	private val shoppinglistViewModel: ShoppinglistViewModel by activityViewModels()
	
	private lateinit var layout: ShoppinglistQrLayoutBinding
	
	/**
	 * Holds the window brightness read in onStart so that onStop can restore it.
	 */
	private var originalBrightness = 0.5f
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
		
		shoppinglistViewModel.getActiveShoppinglistShareToken(
			wait = { },
			response = { response ->
				
				lifecycleScope.launchWhenStarted {
					// launchWhenStarted holds this block until the fragment is started, so layout,
					// assigned in onCreateView, is initialized before it is touched.
					when (response) {
						is ShoppinglistViewModel.GetShareTokenResponse.Failure -> {
							layout.progress.visibility = View.GONE
							
							val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle)
							builder.setTitle(getString(R.string.something_went_wrong))
							builder.setMessage(response.message)
							builder.setNeutralButton(R.string.close, null)
							builder.create().show()
						}
						
						is ShoppinglistViewModel.GetShareTokenResponse.Success -> {
							val url = UrlUtils.getShoppinglistInviteUrl(
								shareToken = response.shareToken,
								listName = shoppinglistViewModel.getActiveShoppinglistName(),
								userName = shoppinglistViewModel.personManager.name
							)
							
							val qr = textToImageEncode(url)
							// If encoding failed, the bitmap is null and the image stays empty,
							// but the progress indicator is still hidden.
							qr?.let { layout.qr.setImageBitmap(it) }
							layout.progress.visibility = View.GONE
						}
					}
				}
			})
	}
	
	override fun onStart() {
		super.onStart()
		analytics.trackScreenOpenedEvent(ScreenName.ShoppinglistQr.screenName)
		
		dialog?.apply {
			// When there is no window to read from, 0.5f is used as the value to restore.
			originalBrightness = window?.attributes?.screenBrightness ?: 0.5f
			// 1f is the maximum screen brightness override.
			window?.attributes?.screenBrightness = 1f
			window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
		}
	}
	
	override fun onStop() {
		super.onStop()
		
		dialog?.apply {
			window?.attributes?.screenBrightness = originalBrightness
		}
	}
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		layout = ShoppinglistQrLayoutBinding.inflate(inflater, container, false)
		setupToolbarWithCloseButton(layout.root, getString(R.string.qr_code))
		return layout.root
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		
		dialog?.window?.attributes?.apply {
			windowAnimations = R.style.QRDialogAnimation
		}
		
	}
	
	private suspend fun textToImageEncode(value: String): Bitmap? {
		// The encoding and the pixel loop run on the Default dispatcher, off the main thread.
		return withContext(Dispatchers.Default) {
			
			val bitmap: Bitmap?
			
			val matrix: BitMatrix = try {
				MultiFormatWriter().encode(
					value,
					BarcodeFormat.QR_CODE,
					500,
					500,
					null)
			} catch (e: Exception) {
				e.printStackTrace()
				// Any encoder exception turns into a null result instead of being passed to the
				// caller.
				return@withContext null
			}
			
			// The encoder may return a larger matrix than requested
			val width = matrix.width
			val height = matrix.height
			
			// One ARGB colour per module, stored row by row: pixel (x, y) sits at y * width + x,
			// so with width 500 the pixel (3, 2) is at index 1003.
			val bits = IntArray(width * height)
			
			for (y in 0 until height) {
				
				val offset = y * width
				for (x in 0 until width) {
					
					bits[offset + x] = when (matrix[x, y]) {
						true -> ResourcesCompat.getColor(resources, R.color.black, null)
						false -> ResourcesCompat.getColor(resources, R.color.white, null)
					}
				}
			}
			
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
			// The stride equals width because the rows in bits are packed with no padding.
			bitmap.setPixels(bits, 0, width, 0, 0, width, height)
			
			return@withContext bitmap
		}
	}
	
}
