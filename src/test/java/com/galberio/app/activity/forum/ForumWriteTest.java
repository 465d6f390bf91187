package com.galberio.app.activity.forum;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.galberio.app.AppTestBase;
import com.galberio.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ForumWriteTest extends AppTestBase {

    private static void clickRight(Activity activity) {
        View right = ((ViewGroup) activity.findViewById(R.id.title_bar)).getChildAt(2);
        assertEquals(View.VISIBLE, right.getVisibility());
        right.performClick();
    }

    private static MaterialDialog latestDialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static View row(ListView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        System.out.println("count " + list.getCount() + " children " + list.getChildCount());
        return id == 0 ? list.getChildAt(position) : list.getChildAt(position).findViewById(id);
    }

    private static void pick(ListView list, int position) {
        list.performItemClick(row(list, position, 0), position, position);
    }

    @Test
    public void aVipWritesAnArticleWithTextAndPictureAndPublishesIt() throws Exception {
        loginAs("13800000001", "123456");
        ForumIndexActivity index = Robolectric.buildActivity(ForumIndexActivity.class,
                new Intent("activity.kjm.forumindexactivity")).setup().get();
        waitForServer();
        clickRight(index);
        ForumArticleSubmitActivity editor = follow(index, ForumArticleSubmitActivity.class);

        editor.findViewById(R.id.article_title_tv).performClick();
        latestDialog().getInputEditText().setText("我的新帖");
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
        editor.findViewById(R.id.article_plate_tv).performClick();
        MaterialDialog plates = latestDialog();
        System.out.println("plates offered " + plates.getListView().getAdapter().getCount());
        pick(plates.getListView(), 1);
        System.out.println("plate " + ((TextView) editor.findViewById(R.id.article_plate_tv)).getText());

        editor.findViewById(R.id.article_ad_txt).performClick();
        idle(0);
        editor.findViewById(R.id.article_ad_img).performClick();
        ListView blocks = (ListView) editor.findViewById(R.id.forum_article_lv);
        row(blocks, 1, R.id.article_edit_tv).performClick();
        ShadowActivity.IntentForResult toInput = shadowOf(editor).getNextStartedActivityForResult();
        ArticleInputActivity input = Robolectric.buildActivity(ArticleInputActivity.class, new Intent(toInput.intent)).setup().get();
        ((TextView) input.findViewById(R.id.content_edt)).setText("  正文第一段  ");
        clickRight(input);
        assertTrue(input.isFinishing());
        shadowOf(editor).receiveResult(toInput.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());

        row(blocks, 2, R.id.article_edit_tv).performClick();
        pick(latestDialog().getListView(), 1);
        ShadowActivity.IntentForResult gallery = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        File picked = new File(app.getCacheDir(), "picked.jpg");
        write(Uri.fromFile(picked), new byte[]{1, 2, 3, 4});
        shadowOf(editor).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        Uri cropped = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        write(cropped, new byte[]{9, 8, 7});
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, cropped));
        waitForServer();
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());

        clickRight(editor);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        ForumArticlePreviewActivity preview = follow(editor, ForumArticlePreviewActivity.class);
        ViewGroup article = (ViewGroup) preview.findViewById(R.id.article_layout);
        System.out.println("preview children " + article.getChildCount());
        clickRight(preview);
        waitForServer();
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        assertTrue(preview.isFinishing());
        assertTrue(editor.isFinishing());
        System.out.println(server);
    }

    private static void write(Uri uri, byte[] bytes) throws Exception {
        File f = new File(uri.getPath());
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
    }
}
