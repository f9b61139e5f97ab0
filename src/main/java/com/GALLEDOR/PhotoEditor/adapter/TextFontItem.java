/*
 * Row in the text-style options list that shows an icon, a label, an optional badge and a nested
 * RecyclerView. The nested list's content depends on the row's SizedTextStyle level: alignment
 * options for level 5, color swatches for 7, 8, 9 and 19, and font samples for 17. Each holder
 * owns its nested FlexibleAdapter and the items list behind it. A tap in the nested list updates
 * swatch selection, then reports the tapped item and the row's level to clickListener.
 */
package com.GALLEDOR.PhotoEditor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.GALLEDOR.PhotoEditor.model.SizedTextStyle;
import com.GALLEDOR.PhotoEditor.model.TextStyle;
import com.GALLEDOR.PhotoEditor.screen.draw_photo.dialog_options.DialogOptionData;
import com.GALLEDOR.PhotoEditor.screen.template_screen.TemplateCatalog;
import com.GALLEDOR.PhotoEditor.util.AssetReader;
import com.GALLEDOR.PhotoEditor.widget.GridSpacingItemDecoration;
import com.poorteam.texttophoto.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class TextFontItem extends TitledAdapterItem {
	/**
	 * When this is null, bindViewHolder does nothing, so the holder keeps whatever a previous bind
	 * left in it.
	 */
	public SizedTextStyle option;
	/**
	 * Optional; without it, nested taps still update swatch selection but nothing is reported.
	 */
	public TextFontItem.ItemClickListener clickListener;

	public TextFontItem(String id) {
		super(id);
	}

	@Override
	public final void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder viewHolder, int position, List payloads) {
		TextFontItem.ViewHolder holder = (TextFontItem.ViewHolder) viewHolder;
		if (option != null) {
			holder.option = option;
			// option.code is used as the drawable resource id for the row icon.
			holder.ivIcon.setImageResource(option.code);
			holder.tvOptionName.setText(option.label);
			holder.tvNew.setVisibility(option.extended ? View.VISIBLE : View.GONE);
			// A recycled holder may have shown another row: it starts again from its empty list, the
			// horizontal list its constructor set (the alignment row swaps in a grid) and no spacing.
			holder.items.clear();
			if (holder.rcvTextEffect.getLayoutManager() instanceof GridLayoutManager) {
				holder.rcvTextEffect.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), RecyclerView.HORIZONTAL, false));
			}
			if (holder.rcvTextEffect.getItemDecorationCount() > 0) {
				holder.rcvTextEffect.removeItemDecorationAt(0);
			}

			int adapterItemCount, index;
			// Each handled level refills items and calls updateDataSet before returning; any other
			// level returns right after the reset above without calling updateDataSet.
			switch (option.level) {
				case 5:
					// One grid column per alignment icon puts them all on a single row; four
					// icons, for example, give four columns.
					GridLayoutManager manager = new GridLayoutManager(holder.itemView.getContext(), DialogOptionData.alignmentIcons.length);
					holder.rcvTextEffect.setLayoutManager(manager);

					adapterItemCount = DialogOptionData.alignmentIcons.length;
					index = 0;
					while (index < adapterItemCount) {
						OptionTabsItem optionTabsItem = new OptionTabsItem(String.valueOf(index));
						optionTabsItem.iconRes = DialogOptionData.alignmentIcons[index];
						// Titles are read at the icons' indices, so alignmentTitles needs at least
						// as many entries as alignmentIcons.
						optionTabsItem.name = DialogOptionData.alignmentTitles[index];
						holder.items.add(optionTabsItem);
						index++;
					}
					holder.itemAdapter.updateDataSet(holder.items);
					return;
				case 7:
				case 8:
				case 9:
				case 19:
					int nPixel = AssetReader.dpToPx(5.0f, holder.itemView.getContext().getResources());
					// This is the only decoration added, and the reset above removes index 0 on
					// the next bind, so rebinding a recycled holder never stacks spacings.
					holder.rcvTextEffect.addItemDecoration(new GridSpacingItemDecoration(nPixel, nPixel));
					// Levels 8, 9 and 19 get an extra first swatch with id "default" and zero
					// alpha in #00FFFFFF, so their list has one more entry than
					// TemplateCatalog.colors; level 7 has no such swatch.
					if (option.level == 8 || option.level == 9 || option.level == 19) {
						ColorDefaultItem colorDefaultItem = new ColorDefaultItem("default");
						colorDefaultItem.columns = 5;
						colorDefaultItem.colorHex = "#00FFFFFF";
						holder.items.add(colorDefaultItem);
					}

					index = 0;
					for (String aTextColorCatalog : TemplateCatalog.colors) {
						// Catalog swatch ids count up from "0", so they never clash with
						// "default"; that matters because TitledAdapterItem.equals and the
						// selection loop compare ids.
						ColorDefaultItem colorDefaultItem2 = new ColorDefaultItem(String.valueOf(index));
						colorDefaultItem2.colorHex = aTextColorCatalog;
						colorDefaultItem2.columns = 5;
						holder.items.add(colorDefaultItem2);
						index++;
					}
					holder.itemAdapter.updateDataSet(holder.items);
					return;
				case 17:
					adapterItemCount = 0;
					// getFonts() is called again on every pass; each font's index becomes its item
					// id.
					while (adapterItemCount < DialogOptionData.getFonts().size()) {
						FontTextItem fontTextItem = new FontTextItem(String.valueOf(adapterItemCount));
						fontTextItem.fontStyle = DialogOptionData.getFonts().get(adapterItemCount);
						fontTextItem.spanCount = 5;
						holder.items.add(fontTextItem);
						adapterItemCount++;
					}
					holder.itemAdapter.updateDataSet(holder.items);
					return;
				default:
					return;
			}
		}
	}

	@Override
	public final RecyclerView.ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
		return new TextFontItem.ViewHolder(view, adapter);
	}

	@Override
	public final int getLayoutRes() {
		return R.layout.item_text_font_new;
	}

	public interface ItemClickListener {
		void onClickItem(View view, int position, TitledAdapterItem item, int level);
	}

	public class ViewHolder extends FlexibleViewHolder implements FlexibleAdapter.OnItemClickListener {
		@BindView(R.id.iv_icon)
		ImageView ivIcon;
		SizedTextStyle option;
		@BindView(R.id.rcv_text_effect)
		RecyclerView rcvTextEffect;
		@BindView(R.id.tv_new)
		TextView tvNew;
		@BindView(R.id.tv_option_name)
		TextView tvOptionName;
		FlexibleAdapter itemAdapter;
		List<TitledAdapterItem> items = new ArrayList();

		/**
		 * The nested adapter wraps this holder's own items list and uses the holder as its click
		 * listener, so a bind only refills items and calls updateDataSet.
		 */
		public ViewHolder(View view, FlexibleAdapter adapter) {
			super(view, adapter);
			ButterKnife.bind(this, view);

			LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false);
			this.rcvTextEffect.setLayoutManager(layoutManager);
			this.itemAdapter = new FlexibleAdapter<>(this.items, this);
			this.rcvTextEffect.setAdapter(this.itemAdapter);
		}

		@Override
		public final boolean onItemClick(View view, int pos) {
			// Single-choice selection: each ColorDefaultItem whose id equals the tapped item's id
			// is marked selected and every other swatch is cleared, while alignment and font items
			// are left untouched. For example, tapping swatch "2" clears "default" if it was
			// selected.
			TitledAdapterItem item = (TitledAdapterItem) this.itemAdapter.getItem(pos);
			for (TitledAdapterItem titledAdapterItem : this.items) {
				if (titledAdapterItem instanceof ColorDefaultItem) {
					if (item.getId().equals(titledAdapterItem.getId())) {
						((ColorDefaultItem) titledAdapterItem).selected = true;
					} else {
						((ColorDefaultItem) titledAdapterItem).selected = false;
					}
				}
			}
			// Rebinds the nested list so every swatch redraws with its new flag.
			this.itemAdapter.updateDataSet(this.items);
			if (TextFontItem.this.clickListener != null) {
				// pos indexes both the adapter and items, so the two must list the same items in
				// the same order; the level comes from the option stored at bind time.
				TextFontItem.this.clickListener.onClickItem(view, pos, this.items.get(pos), this.option.level);
			}
			// Returning false tells FlexibleAdapter not to activate the tapped view, since
			// selection is kept in the swatches' own flags.
			return false;
		}
	}
}
