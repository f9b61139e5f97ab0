/*
 * Lets the user type a new quote and returns it to the calling screen. Back ends with
 * RESULT_CANCELED. Add ends with RESULT_OK and a Quote under resultQuoteKey, but an empty field
 * shows a toast and keeps the screen open.
 */
package com.GALLEDOR.PhotoEditor.screen.moreQuote;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.GALLEDOR.PhotoEditor.base.BaseActivity;
import com.GALLEDOR.PhotoEditor.model.Quote;
import com.poorteam.texttophoto.R;

public class AddQuoteActivity extends BaseActivity {
    /**
     * ListQuoteFragment reads the returned Quote with this same key.
     */
    public static String resultQuoteKey = "result quote";

    @BindView(R.id.edt_quote)
    EditText edtQuote;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_quote);
        // Binding comes after setContentView because the views are looked up in the layout just
        // inflated; before it, tvTitle is null.
        ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.add_quote));
    }

    @OnClick
    void click(View v) {
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.im_back:
                setResult(RESULT_CANCELED, intent);
                finish();
                break;

            case R.id.btn_add:
                // Only exactly empty text is refused; text made only of spaces passes and is
                // returned unchanged.
                if ("".equals(edtQuote.getText().toString())) {
                    Toast.makeText(this, getString(R.string.add_quote_not_empty), Toast.LENGTH_LONG).show();
                } else {
                    Quote quote = new Quote();
                    quote.text = edtQuote.getText().toString();

                    intent.putExtra(resultQuoteKey, quote);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }
}
