/*
 * Turns HTML-formatted text into clickable links on a text view, where each link click can go to a
 * caller's handler. Text flows from setUrlLinkText or setSequence through Html.fromHtml, and each
 * URLSpan is swapped for a UrlClickableSpan that keeps the same range and flags. A link tap sets
 * clickSuppressed through suppressClick. The view's own click wrapper, dispatchClick, then drops
 * the next view click, so a link tap does not also fire the outer listener. Long clicks are always
 * consumed.
 */
package com.global.baselib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.global.baselib.R;

public class UrlSpanTextView extends AppCompatTextView implements View.OnLongClickListener {

    public int linkColor = 0;
    public UrlClickListener urlClickListener;
    public View.OnClickListener clickListener;
    public boolean clickSuppressed;

    public UrlSpanTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UrlSpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Routes long clicks to onLongClick, which returns true, so long presses never reach other
        // handlers.
        setOnLongClickListener(this);

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.UrlSpanTextView);
        // Falls back to the given blue when the attribute is absent. updateDrawState paints every
        // link with this value.
        linkColor = ta.getColor(R.styleable.UrlSpanTextView_lineTextColor, Color.parseColor("#007AFD"));

        ta.recycle();
    }

    // A link click marks the next view click as handled, so the view's own listener skips it
    private void suppressClick(View view) {
        clickSuppressed = true;
    }

    private void dispatchClick(View view) {
        if (clickSuppressed) {
            clickSuppressed = false;
            return;
        }
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    public CharSequence replaceUrlSpans(SpannableStringBuilder spannable) {
        // A null builder yields an empty string rather than null.
        if (spannable == null) {
            return "";
        }
        URLSpan[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
        if (spans != null && spans.length > 0) {
            for (URLSpan span : spans) {
                String url = span.getURL();
                // A span with an empty URL is skipped and stays a plain URLSpan.
                if (TextUtils.isEmpty(url)) {
                    continue;
                }
                // Any non-empty URL gets one of the two types, so the fallback in
                // UrlClickableSpan.onClick opens every link. For example, "tel:123" is typed as
                // PHONE_NUMBERS.
                final int linkType = url.startsWith("http://") || url.startsWith("https://") ? Linkify.WEB_URLS :
                        Linkify.PHONE_NUMBERS;
                replaceSpan(spannable, span, url, linkType);
            }
        } else {
            return spannable;
        }

        return spannable;
    }

    public final CharSequence toLinkedText(String text) {
        URLSpan[] spans = extractUrlSpans(text);
        // With no anchor spans, the raw string is returned unparsed, so its other markup is shown
        // as literal text.
        if (spans == null) {
            return text;
        }

        SpannableStringBuilder spannable = htmlToSpannable(text);
        return replaceUrlSpans(spannable);
    }

    public SpannableStringBuilder htmlToSpannable(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }

        // Html.fromHtml collapses plain newlines, so they become <br> to keep line breaks.
        final String html = text.replaceAll("\n", "<br>");
        final Spanned formattedHtml = Html.fromHtml(html);
        return new SpannableStringBuilder(formattedHtml);
    }

    /**
     * Returns null, never an empty array, when the text is empty or has no links. toLinkedText
     * relies on that null check.
     */
    public URLSpan[] extractUrlSpans(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        final String html = text.replaceAll("\n", "<br>");
        final Spanned spannable = Html.fromHtml(html);
        SpannableStringBuilder ssb = new SpannableStringBuilder(spannable);
        URLSpan[] spans = ssb.getSpans(0, spannable.length(), URLSpan.class);
        if (spans != null && spans.length > 0) {
            return spans;
        }
        return null;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // LinkMovementMethod is what routes touches to ClickableSpan.onClick. This setup only runs
        // when the view is inflated from layout.
        setMovementMethod(LinkMovementMethod.getInstance());
        setAutoLinkMask(Linkify.ALL);
    }

    public void setOnUrlClickedListener(UrlClickListener urlClickListener) {
        this.urlClickListener = urlClickListener;
    }

    public void setSequence(CharSequence sequence) {
        // Only a SpannableStringBuilder goes through span replacement. Other CharSequences, even
        // spanned ones, keep their original spans.
        if (sequence instanceof SpannableStringBuilder) {
            setUrlLinkText((SpannableStringBuilder) sequence);
        } else {
            setText(sequence);
        }
    }

    public final void replaceSpan(SpannableStringBuilder spannable, URLSpan span, final String url,
                                  final int linkType) {
        // Start, end and flags must be read before removeSpan, because they can no longer be read
        // from the span once it is removed.
        final int spanStart = spannable.getSpanStart(span);
        final int spanEnd = spannable.getSpanEnd(span);
        final int spanFlags = spannable.getSpanFlags(span);
        UrlClickableSpan newSpan = new UrlClickableSpan(url, linkType);
        newSpan.setClickListener(this::suppressClick);
        spannable.removeSpan(span);
        spannable.setSpan(newSpan, spanStart, spanEnd, spanFlags);
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
        // The caller's listener is stored and a wrapper is installed instead, so a click that
        // follows a link tap can be dropped.
        super.setOnClickListener(this::dispatchClick);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        try {
            super.setText(text, type);
        } catch (Exception e) {
            setAutoLinkMask(0);
            super.setText(text, type);
        }
    }

    @Override
    public void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);
    }

    public void setUrlLinkText(String text) {
        // Empty input leaves the current text unchanged.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        setText(toLinkedText(text));
    }

    public interface UrlClickListener {
        void onUrlClicked(String url);
    }

    public void setUrlLinkText(SpannableStringBuilder spannable) {
        CharSequence linkedText = replaceUrlSpans(spannable);
        setText(linkedText);
    }

    /**
     * As an inner class it reads the outer view's urlClickListener and linkColor.
     */
    public class UrlClickableSpan extends ClickableSpan {

        public final String url;
        public final int linkType;
        public View.OnClickListener clickListener;

        public UrlClickableSpan(String url, final int linkType) {
            this.url = url;
            this.linkType = linkType;
        }

        public void setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public void onClick(View widget) {
            // Runs first, so the view click that follows the tap is suppressed whichever branch
            // handles the URL.
            if (clickListener != null) {
                clickListener.onClick(widget);
            }
            if (urlClickListener != null) {
                urlClickListener.onUrlClicked(url);
            } else {
                if (linkType == Linkify.WEB_URLS || linkType == Linkify.PHONE_NUMBERS) {
                    URLSpan urlSpan = new URLSpan(url);
                    urlSpan.onClick(widget);
                }
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Drops the default underline and ignores the theme link color.
            ds.setUnderlineText(false);
            ds.setColor(linkColor);
        }
    }
}
