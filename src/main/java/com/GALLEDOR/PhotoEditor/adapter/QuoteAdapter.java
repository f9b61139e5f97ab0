/*
 * Feeds a list of Quote objects to a RecyclerView. Each row is inflated from item_quote and shows
 * the quote's text, and taps on its copy and delete views go to the one listener along with that
 * row's Quote. The list reference is stored as handed in, so its size and contents drive the rows
 * directly.
 */
package com.GALLEDOR.PhotoEditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.GALLEDOR.PhotoEditor.model.Quote;
import com.poorteam.texttophoto.R;

import java.util.List;

public final class QuoteAdapter
        extends RecyclerView.Adapter {

    /**
     * Callbacks for the two row actions; each receives the Quote bound to the tapped row, which
     * may be null.
     */
    public interface QuoteListener {
        void onCopy(Quote data);
        void onDelete(Quote data);
    }

    private Context context;
    private List<Quote> quotes;
    boolean showDelete;
    /**
     * Set this before any row is tapped, because both click handlers call it directly.
     */
    public QuoteListener listener;

    public QuoteAdapter(Context context, boolean showDelete, List<Quote> data) {
        this.quotes = data;
        this.context = context;
        this.showDelete = showDelete;
    }

    @Override
    public int getItemCount() {
        // Throws if the constructor was given a null list.
        int size = quotes.size();

        return size;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context)
                .inflate(R.layout.item_quote, parent, false);

        QuoteViewHolder holder = new QuoteViewHolder(v);

        return holder;
    }

    public final class QuoteViewHolder extends RecyclerView.ViewHolder {
        View copyButton;
        TextView contentText;
        View deleteButton;

        public QuoteViewHolder(View v) {
            super(v);
            this.copyButton = v.findViewById(R.id.lo_copy);
            this.contentText = v.findViewById(R.id.tv_content);
            this.deleteButton = v.findViewById(R.id.lo_delete);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        QuoteAdapter.QuoteViewHolder holder = (QuoteAdapter.QuoteViewHolder) rawHolder;
        // RecyclerView passes a position below getItemCount, so it indexes the same list that
        // getItemCount measured.
        final Quote data = this.quotes.get(position);

        // A null entry leaves the text view as it was, which on a recycled row is the previous
        // quote's text.
        if (data != null) {
            holder.contentText.setText(data.text);
        }

        // The delete button is only revealed when deleting is enabled
        if (showDelete) {
            holder.deleteButton.setVisibility(View.VISIBLE);
        }

        // data is final so each anonymous listener captures this row's quote; the listeners are
        // replaced on every bind, so a recycled row reports its new quote.
        holder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                listener.onCopy(data);
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                listener.onDelete(data);
            }
        });

    }
}
