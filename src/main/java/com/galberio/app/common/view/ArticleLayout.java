/*
 * Builds an article as child views: a headline TextView, then one view for each content bean in
 * list order. Beans of type 1 become text views and type 2 become images loaded from their value
 * as a URI. Other types add nothing. Tapping an image reports that bean's index to the
 * ContentListener. Each call to show appends to the existing children without clearing them.
 */
package com.galberio.app.common.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ObdeRex.base.util.NumberUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galberio.app.R;
import com.galberio.app.http.bean.ArticleContentBean;

import java.util.List;

public class ArticleLayout extends LinearLayout {
    private Context mContext;
    private ContentListener mContentListener;

    public ArticleLayout(Context context) {
        this(context, null);
        mContext = context;
    }

    public ArticleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public ArticleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    public void show(String headline, List<ArticleContentBean> list) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        TextView headlineText = new TextView(mContext);
        headlineText.setTextColor(getResources().getColor(R.color.kjm_c6));
        // getDimension already returns pixels, so the size is set in PX to avoid scaling it a
        // second time.
        headlineText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size_body));
        headlineText.setText(headline);
        addView(headlineText, lp);
        for (ArticleContentBean bean : list) {
            // Content types are compared as constants; a type other than 1 or 2 is skipped
            // silently.
            if (1 == bean.contentType) {//text
                LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // Each content view has a 10dp top margin; the headline uses the plain params and
                // gets none.
                lp2.setMargins(0, NumberUtil.dpToPx(mContext, 10.0f), 0, 0);
                TextView contentText = new TextView(mContext);
                contentText.setTextColor(getResources().getColor(R.color.kjm_c5));
                contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size_body));
                contentText.setText(bean.contentValue);
                addView(contentText, lp2);
            } else if (2 == bean.contentType) {//image
                LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                lp2.setMargins(0, NumberUtil.dpToPx(mContext, 10.0f), 0, 0);
                SimpleDraweeView contentIv = new SimpleDraweeView(mContext);
                // Fresco's aspect ratio is width over height, so a 400px-wide image is about 300px
                // tall.
                contentIv.setAspectRatio(1.33f);
                contentIv.getHierarchy().setPlaceholderImage(R.drawable.default_small_holder_img);
                contentIv.getHierarchy().setFailureImage(getResources().getDrawable(R.drawable.default_small_failure_img));
                contentIv.setImageURI(Uri.parse(bean.contentValue));
                // Reports the bean's own index field rather than the loop position.
                contentIv.setOnClickListener(new ClickListener(bean.index));
                addView(contentIv, lp2);
            }
        }
    }

    public void setContentListener(ContentListener contentListener) {
        this.mContentListener = contentListener;
    }

    /**
     * Reads mContentListener when the click happens, so a listener set after show still receives
     * clicks, and a click with no listener is ignored.
     */
    class ClickListener implements OnClickListener {
        int index;

        public ClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            if (null != mContentListener) {
                mContentListener.onImageViewClickListener(index);
            }
        }
    }

    public interface ContentListener {
        void onImageViewClickListener(int position);
    }

}
