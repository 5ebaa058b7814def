/*
 * Data binding adapters for the offer details screen: they load offer images through Glide, fill
 * price, quantity, savings and duration views from an Offer, move cards by cloning and reapplying
 * their parent ConstraintLayout's constraints for each DeviceOrientation, and swap or animate the
 * shopping-list controls. The binding framework calls each function with the view and the value
 * bound to the named XML attribute whenever that value changes. The offer text adapters share one
 * rule: a null offer, or one for which isPartialIncitoOffer is true, leaves the view as it was.
 * Each constraint adapter needs its view to be a direct child of a ConstraintLayout, and every id
 * it connects to must exist in that layout.
 */
package com.zentetia.android.ibex.ui.offerdetails

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.GlideApp
import com.zentetia.android.ibex.model.isPartialIncitoOffer
import com.zentetia.android.ibex.utils.DeviceOrientation
import com.zentetia.android.ibex.utils.FontScale
import com.zentetia.android.ibex.utils.OfferFormatter
import com.zentetia.android.ibex.utils.glidetransformations.BlurTransformation
import com.zentetia.android.ibex.utils.glidetransformations.CropTransformation
import com.zentetia.android.ibex.widgets.DurationTextView
import com.zentetia.android.ibex.widgets.rangeseekbar.RangeSeekBarUtils
import com.norvera.android.sdk.model.Offer

@BindingAdapter("imageUrl")
fun setImageUrl(card: MaterialCardView, imageUrl: String?) {
    // The card must contain a child with id image; the bitmap goes there rather than into the card
    // itself, and a null URL leaves whatever image is already shown.
    val image = card.findViewById<ImageView>(R.id.image)
    imageUrl?.let { url ->
        GlideApp.with(image.context)
            .asBitmap()
            .load(url)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide run its normal failure handling on the target
                    // instead of treating the failure as consumed.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {

                    // A bitmap with an alpha channel drops the card's stroke, so a transparent
                    // image is not framed by a border; opaque images keep the stroke from the
                    // layout.
                    if (resource != null && resource.hasAlpha()) {
                        card.strokeWidth = 0
                    }
                    // False lets Glide still deliver the bitmap into the image view with the
                    // cross-fade below.
                    return false
                }
            })
            .transition(BitmapTransitionOptions.withCrossFade(100))
            .into(image)

    }
}

@BindingAdapter("imageBg")
fun setImageBg(imageView: ImageView, imageUrl: String?) {
    imageUrl?.let { url ->
        GlideApp.with(imageView.context)
            .load(url)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(50, 3)))
            .transition(DrawableTransitionOptions.withCrossFade(100))
            .into(imageView)
    }
}

@BindingAdapter("price")
fun setPrice(price: TextView, offer: Offer?) {
    offer?.let {
        if (offer.isPartialIncitoOffer()) return@let
        price.text = OfferFormatter(price.context, offer).price
    }
}

@BindingAdapter("pricePerUnit")
fun setPricePerUnit(pricePerUnit: TextView, offer: Offer?) {
    offer?.let {
        if (offer.isPartialIncitoOffer()) return@let
        val formatter = OfferFormatter(pricePerUnit.context, offer)
        // The text is set even when it is hidden below, so a later offer that has a unit price
        // only needs its visibility changed.
        pricePerUnit.text = String.format("- ".plus(formatter.unitPrice))

        pricePerUnit.visibility =
            if (!formatter.hasUnitPrice()) View.GONE else View.VISIBLE
    }
}

@BindingAdapter("quantity")
fun setQuantity(quantity: TextView, offer: Offer?) {
    offer?.let {
        if (offer.isPartialIncitoOffer()) return@let
        val formatter = OfferFormatter(quantity.context, offer)
        quantity.text = String.format("- ".plus(formatter.quantity))

        // The view collapses with GONE rather than INVISIBLE, so the layout closes the gap when
        // there is no quantity.
        quantity.visibility =
            if (!formatter.hasQuantity()) View.GONE else View.VISIBLE
    }
}

@BindingAdapter("durationState")
fun setDurationState(duration: DurationTextView, offer: Offer?) {
    offer?.let {
        if (offer.isPartialIncitoOffer()) return@let
        duration.setDuration(offer)
    }
}

@BindingAdapter("onTabChanged")
fun setOnTabChanged(tabLayout: TabLayout, tabSelected: (TabLayout.Tab) -> Unit) {
    tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        // Only selection is forwarded; reselecting the current tab or leaving a tab does nothing,
        // and a null tab is ignored.
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                tabSelected(it)
            }
        }
    })
}

@BindingAdapter("savings")
fun setSavings(savings: TextView, offer: Offer?) {
    offer?.let {
        if (offer.isPartialIncitoOffer()) return@let
        val formatter = OfferFormatter(savings.context, offer)
        // A null savings string becomes empty text, but visibility follows hasPrePrice, not
        // whether the text is empty.
        savings.text = formatter.getSavings() ?: ""
        savings.visibility = if (formatter.hasPrePrice()) View.VISIBLE else View.GONE
    }
}

@BindingAdapter("savingsArrow")
fun setSavingsArrow(arrow: ImageView, offer: Offer?) {
    // Unlike the text adapters, this one hides the arrow for a null offer or missing pricing
    // instead of leaving it unchanged, and it does not check isPartialIncitoOffer.
    arrow.visibility = when {
        offer?.pricing?.hasPrePrice() == true -> {
            View.VISIBLE
        }
        else -> {
            View.GONE
        }
    }
}

@BindingAdapter(value = ["imageFrameConstraints", "fontScale"])
fun setImageFrameConstraints(
    card: MaterialCardView,
    orientation: DeviceOrientation,
    fontScale: FontScale
) {
    // The cast throws if the card's parent is not a ConstraintLayout; cloning copies the layout's
    // current constraints so only the ratio and the end edge change.
    val layout = card.parent as ConstraintLayout
    val constraintSet = ConstraintSet()
    constraintSet.clone(layout)
    constraintSet.setDimensionRatio(card.id, getImageHeightConstraint(fontScale))
    // For any orientation other than Portrait or Landscape the cloned constraints, including the
    // new ratio, are reapplied without changing the end edge.
    when (orientation) {
        DeviceOrientation.Portrait -> {
            constraintSet.connect(card.id, END, R.id.vertical_guide_end, END)
        }
        DeviceOrientation.Landscape -> {
            constraintSet.connect(card.id, END, R.id.space, START)
        }
        else -> {
        }
    }
    constraintSet.applyTo(layout)
}

/**
 * Builds a ConstraintLayout dimension ratio string whose H prefix makes the height the side
 * derived from the width, e.g. FontScale.Normal gives "H,0.618" and FontScale.Largest gives
 * "H,0.8".
 */
fun getImageHeightConstraint(fontScale: FontScale): String {

    val ratio = when (fontScale) {
        FontScale.Small -> 0.5
        FontScale.Normal -> 0.618
        FontScale.Large -> 0.75
        FontScale.Largest -> 0.8
    }
    return "H,$ratio"
}

@BindingAdapter("buttonLayoutConstraints")
fun setButtonLayoutConstraints(layout: LinearLayout, orientation: DeviceOrientation) {
    val layoutView = layout.parent as ConstraintLayout
    val constraintSet = ConstraintSet()
    constraintSet.clone(layoutView)
    // In portrait the buttons end at the end guide and sit above the price card; in landscape they
    // end at the space view and sit above the suggestion header.
    when (orientation) {
        DeviceOrientation.Portrait -> {
            constraintSet.connect(layout.id, END, R.id.vertical_guide_end, END)
            constraintSet.connect(layout.id, BOTTOM, R.id.price_and_validity_card, TOP)
        }
        DeviceOrientation.Landscape -> {
            constraintSet.connect(layout.id, END, R.id.space, START)
            constraintSet.connect(layout.id, BOTTOM, R.id.suggestionSectionHeader, TOP)
        }
        else -> {
        }
    }
    constraintSet.applyTo(layoutView)
}

@BindingAdapter("priceAndValidityConstraints")
fun setPriceAndValidityConstraints(card: MaterialCardView, orientation: DeviceOrientation) {
    val layout = card.parent as ConstraintLayout
    val constraintSet = ConstraintSet()
    constraintSet.clone(layout)
    when (orientation) {
        DeviceOrientation.Portrait -> {
            constraintSet.connect(card.id, START, R.id.vertical_guide_start, START)
            // In portrait this card is placed below the buttons, while the buttons adapter anchors
            // their bottom to this card, so the two adapters must agree for the chain to resolve.
            constraintSet.connect(card.id, TOP, R.id.buttons, BOTTOM)
        }
        DeviceOrientation.Landscape -> {
            constraintSet.connect(card.id, START, R.id.space, END)
            constraintSet.connect(card.id, TOP, R.id.offer_content_constraint_layout, TOP)
        }
        else -> {
        }
    }
    constraintSet.applyTo(layout)
}

@BindingAdapter("textsConstraints")
fun setTextsConstraints(card: MaterialCardView, orientation: DeviceOrientation) {
    val layout = card.parent as ConstraintLayout
    val constraintSet = ConstraintSet()
    constraintSet.clone(layout)
    // Both orientations keep the bottom on the suggestion header; only the start anchor moves from
    // the start guide to the space view.
    when (orientation) {
        DeviceOrientation.Portrait -> {
            constraintSet.connect(card.id, START, R.id.vertical_guide_start, START)
            constraintSet.connect(card.id, BOTTOM, R.id.suggestionSectionHeader, TOP)
        }
        DeviceOrientation.Landscape -> {
            constraintSet.connect(card.id, START, R.id.space, END)
            constraintSet.connect(card.id, BOTTOM, R.id.suggestionSectionHeader, TOP)
        }
        else -> {
        }
    }
    constraintSet.applyTo(layout)
}

@BindingAdapter("suggestionHeaderConstraints")
fun setSuggestionHeaderConstraints(
    layout: FrameLayout,
    orientation: DeviceOrientation
) {
    val layoutObj = layout.parent as ConstraintLayout
    val constraintSet = ConstraintSet()
    constraintSet.clone(layoutObj)
    when (orientation) {
        DeviceOrientation.Portrait -> {
            constraintSet.connect(layout.id, TOP, R.id.texts_card, BOTTOM)
            // Portrait caps the header at a fixed maximum width, and landscape clears that cap
            // with UNSET, so switching orientation does not keep a stale limit.
            constraintSet.constrainMaxWidth(
                layout.id, layout.context.resources.getDimensionPixelSize(R.dimen.constraint_width_max)
            )
        }
        DeviceOrientation.Landscape -> {
            constraintSet.connect(layout.id, TOP, R.id.barrier, BOTTOM)
            constraintSet.constrainMaxWidth(layout.id, ConstraintSet.UNSET)
        }
        else -> {
        }
    }
    constraintSet.applyTo(layoutObj)
}

@BindingAdapter("iconPosition")
fun setIconPosition(textView: TextView, position: ShoppinglistIconPosition?) {
    // A null or other position leaves the existing compound drawable and padding unchanged.
    when (position) {
        ShoppinglistIconPosition.Start -> {
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cart_arrow_down_solid, 0, 0, 0)
            textView.compoundDrawablePadding = RangeSeekBarUtils.dpToPx(textView.context, 15)
        }
        ShoppinglistIconPosition.Top -> {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_cart_arrow_down_solid, 0, 0)
            textView.compoundDrawablePadding = RangeSeekBarUtils.dpToPx(textView.context, 2)
        }
        else -> {}
    }
}

/*
 * Animate quantity
 */
@BindingAdapter(value = ["showQuantity"])
fun animateQuantity(view: View, showQuantity: Boolean) {
    val animation = view.animation

    // A view that already holds an animation is not restarted; any false value, or a true value
    // while an animation is still attached, cancels and detaches it.
    if (showQuantity && animation == null) {
        view.startAnimation(createQuantityAnimation())
    } else {
        animation?.cancel()
        view.animation = null
    }
}

private fun createQuantityAnimation(): Animation {
    val zoom = 1.3f
    // Scales from 1.0 to 1.3 on both axes around the view's centre, relative to its own size.
    return ScaleAnimation(
        1.0f, zoom, 1.0f, zoom,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        interpolator = LinearInterpolator()
        duration = 100
        repeatCount = 0
        repeatMode = Animation.REVERSE
    }
}

@BindingAdapter(value = ["shoppingState"])
fun swapButtons(frame: FrameLayout, state: ShoppinglistButtonState?) {
    // A null state leaves both views as they are and starts no transition.
    if (state == null) return
    val quantitySelector = frame.findViewById<ConstraintLayout>(R.id.quantity_selector)
    val addToListButton = frame.findViewById<FrameLayout>(R.id.add_to_list_frame)

    val isQuantitySelector = state == ShoppinglistButtonState.QuantitySelector

    val slideBottom = Slide(Gravity.BOTTOM)
    slideBottom.addTarget(quantitySelector)

    val slideTop = Slide(Gravity.TOP)
    slideTop.addTarget(addToListButton)

    val transitionSet = TransitionSet().apply {
        addTransition(slideBottom).addTransition(slideTop)
        ordering = TransitionSet.ORDERING_TOGETHER
        duration = 100
    }

    // The transition records the current state first, so the visibility changes below must come
    // after this call to be animated as slides.
    TransitionManager.beginDelayedTransition(frame, transitionSet)

    quantitySelector.visibility = if (isQuantitySelector) View.VISIBLE else View.INVISIBLE
    // INVISIBLE keeps each view's space in the frame; any state other than QuantitySelector or
    // AddToList leaves both views invisible.
    addToListButton.visibility = if (state != ShoppinglistButtonState.AddToList) View.INVISIBLE else View.VISIBLE
}

@BindingAdapter(value = ["thumbImageUrl"])
fun setThumbImageUrl(view: LinearLayout, image: ThumbImage?) {
    val thumbImage = view.findViewById<ImageView>(R.id.thumb_image)
    when (image) {
        is ThumbImage.Resource -> {
            // A resource icon is shown at its own size and tinted with the text colour, unlike a
            // URL image, which is fitted by the crop below.
            val params = thumbImage.layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            thumbImage.layoutParams = params
            thumbImage.setImageResource(image.resId)
            ImageViewCompat.setImageTintList(thumbImage, ColorStateList.valueOf(view.resources.getColor(R.color.text)))
            view.visibility = View.VISIBLE
        }

        is ThumbImage.URL -> {
            GlideApp.with(thumbImage.context)
                .load(image.url)
                .apply(
                    RequestOptions().transform(
                        CropTransformation(
                            thumbImage.width,
                            thumbImage.height,
                            CropTransformation.CropType.TOP
                        ),
                        RoundedCorners(RangeSeekBarUtils.dpToPx(thumbImage.context, 4))
                    )
                )
                .into(thumbImage)
            view.visibility = View.VISIBLE
        }

        // Null hides the row but keeps its space; NotUsed removes it from the layout.
        null -> view.visibility = View.INVISIBLE
        ThumbImage.NotUsed -> view.visibility = View.GONE
    }
}
