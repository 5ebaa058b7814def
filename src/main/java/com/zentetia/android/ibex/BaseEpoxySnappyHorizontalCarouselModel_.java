/*
 * Epoxy model that builds a BaseEpoxySnappyHorizontalCarousel in code and pushes its attributes
 * onto it. Each setter records in assignedAttributes which attribute it set, so that bind can
 * choose among alternative attributes. bind with no previous model applies every attribute, while
 * bind with a previous model of the same class applies only those that differ. equals and hashCode
 * cover the attribute values but only the presence of listeners, which is what lets Epoxy's
 * diffing tell when a row must be rebound.
 */
package com.zentetia.android.ibex;

import android.view.ViewGroup;

import androidx.annotation.CallSuper;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

/**
 * Model for com.zentetia.android.ibex.BaseEpoxySnappyHorizontalCarousel
 */
public class BaseEpoxySnappyHorizontalCarouselModel_ extends EpoxyModel<BaseEpoxySnappyHorizontalCarousel>
		implements GeneratedModel<BaseEpoxySnappyHorizontalCarousel> {
	/**
	 * Bit indexes: 1 numViewsToShowOnScreen, 2 initialPrefetchItemCount, 3 paddingRes, 4
	 * paddingDp, 5 padding, 6 models. Bits 1 and 2 are alternatives, as are bits 3, 4 and 5, and
	 * bind applies the first set bit of each group.
	 */
	private final BitSet assignedAttributes = new BitSet(7);

	private OnModelBoundListener<BaseEpoxySnappyHorizontalCarouselModel_, BaseEpoxySnappyHorizontalCarousel> onModelBoundListener;
	private OnModelVisibilityStateChangedListener<BaseEpoxySnappyHorizontalCarouselModel_, BaseEpoxySnappyHorizontalCarousel>
			onModelVisibilityStateChangedListener;
	private boolean hasFixedSize_Boolean = false;
	private float numViewsToShowOnScreen_Float = 0.0F;
	private int initialPrefetchItemCount_Int = 0;
	private int paddingRes_IntegerRes = 0;
	/**
	 * When no padding bit is set, bind passes this default of -1 to setPaddingDp.
	 */
	private int paddingDp_Int = -1;
	private Carousel.Padding padding_Padding = null;
	private List<? extends EpoxyModel<?>> models_List = null;

	public BaseEpoxySnappyHorizontalCarouselModel_() {
		super();

	}

	@Override
	public BaseEpoxySnappyHorizontalCarousel buildView(ViewGroup parent) {
		// The view is made in code with full parent width and wrapped height, which is why
		// getDefaultLayout throws.
		BaseEpoxySnappyHorizontalCarousel v = new BaseEpoxySnappyHorizontalCarousel(parent.getContext());
		v.setLayoutParams(new ViewGroup.MarginLayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		return v;
	}

	@Override
	public void handlePreBind(final EpoxyViewHolder holder, final BaseEpoxySnappyHorizontalCarousel object,
			final int position) {

	}

	@Override
	@CallSuper
	public void handlePostBind(final BaseEpoxySnappyHorizontalCarousel object, int position) {
		if (onModelBoundListener != null) {
			onModelBoundListener.onModelBound(this, object, position);
		}
	}

	@CallSuper
	@Override
	public void bind(final BaseEpoxySnappyHorizontalCarousel object) {
		super.bind(object);
		// Padding precedence is paddingRes, then paddingDp, then padding. With none of them set,
		// the default paddingDp_Int of -1 is applied.
		if (assignedAttributes.get(3)) {
			object.setPaddingRes(paddingRes_IntegerRes);
		} else if (assignedAttributes.get(4)) {
			object.setPaddingDp(paddingDp_Int);
		} else if (assignedAttributes.get(5)) {
			object.setPadding(padding_Padding);
		} else {
			object.setPaddingDp(paddingDp_Int);
		}

		object.setHasFixedSize(hasFixedSize_Boolean);
		// numViewsToShowOnScreen wins over initialPrefetchItemCount. With neither set,
		// setNumViewsToShowOnScreen receives the default of 0.0F.
		if (assignedAttributes.get(1)) {
			object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
		} else if (assignedAttributes.get(2)) {
			object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
		} else {
			object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
		}
		object.setModels(models_List);
	}

	@Override
	@CallSuper
	public void unbind(BaseEpoxySnappyHorizontalCarousel object) {
		super.unbind(object);

		object.clear();
	}

	@Override
	public boolean shouldSaveViewState() {
		return true;
	}

	@Override
	@CallSuper
	public void onVisibilityStateChanged(int visibilityState,
			final BaseEpoxySnappyHorizontalCarousel object) {
		if (onModelVisibilityStateChangedListener != null) {
			onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object,
					visibilityState);
		}
		super.onVisibilityStateChanged(visibilityState, object);
	}

	@Override
	@CallSuper
	public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
			int visibleHeight, int visibleWidth, final BaseEpoxySnappyHorizontalCarousel object) {
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
				visibleWidth, object);
	}

	@Override
	public void bind(final BaseEpoxySnappyHorizontalCarousel object, final EpoxyModel previousModel) {
		// A previous model of another class gives no values to compare, so the full bind runs
		// instead.
		if (!(previousModel instanceof BaseEpoxySnappyHorizontalCarouselModel_)) {
			bind(object);
			return;
		}
		BaseEpoxySnappyHorizontalCarouselModel_ that = (BaseEpoxySnappyHorizontalCarouselModel_) previousModel;
		super.bind(object);
		if (assignedAttributes.get(3)) {
			if (paddingRes_IntegerRes != that.paddingRes_IntegerRes) {
				object.setPaddingRes(paddingRes_IntegerRes);
			}
		} else if (assignedAttributes.get(4)) {
			if (paddingDp_Int != that.paddingDp_Int) {
				object.setPaddingDp(paddingDp_Int);
			}
		} else if (assignedAttributes.get(5)) {
			// The padding is also applied when the previous model did not use bit 5, because its
			// padding field could equal this one while a different padding was on the view.
			if (!that.assignedAttributes.get(5) || (padding_Padding != null
					? !padding_Padding.equals(that.padding_Padding)
					: that.padding_Padding != null)) {
				object.setPadding(padding_Padding);
			}
		} else if (that.assignedAttributes.get(3) || that.assignedAttributes.get(4)
				|| that.assignedAttributes.get(5)) {
			object.setPaddingDp(paddingDp_Int);
		}
		if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
			object.setHasFixedSize(hasFixedSize_Boolean);
		}
		if (assignedAttributes.get(1)) {
			// Float.compare treats NaN as equal to NaN, and -0.0F as different from 0.0F, unlike
			// the == and != operators.
			if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
				object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
			}
		} else if (assignedAttributes.get(2)) {
			if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
				object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
			}
		} else if (that.assignedAttributes.get(1) || that.assignedAttributes.get(2)) {
			object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
		}
		// List equals compares the child models element by element, so an equal new list does not
		// trigger setModels.
		if (models_List != null ? !models_List.equals(that.models_List)
				: that.models_List != null) {
			object.setModels(models_List);
		}
	}

	@Override
	public int getSpanSize(int spanCount, int position, int itemCount) {
		// Returning spanCount makes the carousel span a whole row in a grid layout.
		return spanCount;
	}

	public BaseEpoxySnappyHorizontalCarouselModel_ numViewsToShowOnScreen(float numViewsToShowOnScreen) {
		// Clearing bit 2 and zeroing its field keeps a value from the dropped alternative out of
		// bind, equals and hashCode.
		assignedAttributes.set(1);
		assignedAttributes.clear(2);
		initialPrefetchItemCount_Int = 0;
		// onMutation runs before the field changes, so the Epoxy base class can check the change
		// while the old value is still in place.
		onMutation();
		this.numViewsToShowOnScreen_Float = numViewsToShowOnScreen;
		return this;
	}

	public BaseEpoxySnappyHorizontalCarouselModel_ padding(Carousel.Padding padding) {
		// Choosing a Padding object drops paddingRes and paddingDp and restores their defaults of
		// 0 and -1.
		assignedAttributes.set(5);
		assignedAttributes.clear(3);
		paddingRes_IntegerRes = 0;
		assignedAttributes.clear(4);
		paddingDp_Int = -1;
		onMutation();
		this.padding_Padding = padding;
		return this;
	}

	public BaseEpoxySnappyHorizontalCarouselModel_ models(List<? extends EpoxyModel<?>> models) {
		assignedAttributes.set(6);
		onMutation();
		this.models_List = models;
		return this;
	}

	@Override
	public BaseEpoxySnappyHorizontalCarouselModel_ id(long id) {
		super.id(id);
		return this;
	}

	@Override
	protected int getDefaultLayout() {
		throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
	}

	@Override
	protected int getViewType() {
		return 0;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof BaseEpoxySnappyHorizontalCarouselModel_)) return false;
		if (!super.equals(o)) return false;
		BaseEpoxySnappyHorizontalCarouselModel_ that = (BaseEpoxySnappyHorizontalCarouselModel_) o;
		// Listeners count only by presence, so a new listener instance alone does not make two
		// models differ.
		if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
			return false;
		}
		if ((onModelVisibilityStateChangedListener == null)
				!= (that.onModelVisibilityStateChangedListener == null)) {
			return false;
		}
		if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
			return false;
		}
		if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
			return false;
		}
		if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
			return false;
		}
		if (paddingRes_IntegerRes != that.paddingRes_IntegerRes) {
			return false;
		}
		if (paddingDp_Int != that.paddingDp_Int) {
			return false;
		}
		if (padding_Padding != null ? !padding_Padding.equals(that.padding_Padding)
				: that.padding_Padding != null) {
			return false;
		}
		if (models_List != null ? !models_List.equals(that.models_List)
				: that.models_List != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (onModelBoundListener != null ? 1 : 0);
		result = 31 * result;
		result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
		result = 31 * result;
		result = 31 * result + (hasFixedSize_Boolean ? 1 : 0);
		// Both +0.0F and -0.0F hash to 0 here, although equals tells them apart. This is still
		// consistent, because unequal models may share a hash.
		result = 31 * result
				+ (numViewsToShowOnScreen_Float != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float)
						: 0);
		result = 31 * result + initialPrefetchItemCount_Int;
		result = 31 * result + paddingRes_IntegerRes;
		result = 31 * result + paddingDp_Int;
		result = 31 * result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
		result = 31 * result + (models_List != null ? models_List.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "BaseEpoxySnappyHorizontalCarouselModel_{"
				+ "hasFixedSize_Boolean=" + hasFixedSize_Boolean
				+ ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen_Float
				+ ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount_Int
				+ ", paddingRes_Int=" + paddingRes_IntegerRes
				+ ", paddingDp_Int=" + paddingDp_Int
				+ ", padding_Padding=" + padding_Padding
				+ ", models_List=" + models_List
				+ "}"
				+ super.toString();
	}
}
