/*
 * Base for the adapter items in this package. Identity is the id string alone: equals and hashCode
 * use nothing else, so two items with the same id are equal whatever their type or title. It also
 * carries a title, a description and a list of sub-items.
 */
package com.GALLEDOR.PhotoEditor.adapter;

import java.util.ArrayList;

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

public abstract class TitledAdapterItem<VH extends FlexibleViewHolder> extends AbstractFlexibleItem<VH> {
	protected String description = "";
	protected String id;
	protected ArrayList<TitledAdapterItem> subItems = new ArrayList<>();
	protected String title;

	public TitledAdapterItem(String id) {
		this.id = id;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof TitledAdapterItem) {
			TitledAdapterItem inItem = (TitledAdapterItem) o;
			// A null id throws here and in hashCode, so every item must be built with one; an
			// OptionTabsItem and a ColorDefaultItem both with id "0" count as equal.
			return this.id.equals(inItem.id);
		}
		return false;
	}

	@Override
	public int hashCode() {
		return this.id.hashCode();
	}

	public final void addSubItem(TitledAdapterItem subItem) {
		// subItems is already created at construction, so this branch only runs if a subclass has
		// set it to null.
		if (this.subItems == null) {
			this.subItems = new ArrayList();
		}
		this.subItems.add(subItem);
	}

	public final String getId() {
		return this.id;
	}

	public final String getTitle() {
		return this.title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		return "id=" + this.id + ", title=" + this.title;
	}
}
