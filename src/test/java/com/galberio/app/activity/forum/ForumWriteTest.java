/*
 * Drives the forum article editor end to end against the stub server. It enters a title through a
 * dialog, picks a plate, and adds text and picture blocks; text blocks come back from
 * ArticleInputActivity as results, and pictures pass through a gallery pick and a crop before they
 * upload. The article is then previewed and published, and shows up in its plate's list, in its
 * detail screen and in the user's own list. Other tests cover a draft surviving the editor's
 * recreation, the editor's refusals, the input screen's empty-text and leave checks, and a plate
 * carried from the plate list or an article into the editor. The row and clickRight helpers come
 * from ForumReadTest.
 */
package com.galberio.app.activity.forum;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.galberio.app.AppTestBase;
import com.galberio.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.galberio.app.activity.forum.ForumReadTest.clickRight;
import static com.galberio.app.activity.forum.ForumReadTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ForumWriteTest extends AppTestBase {

    /**
     * The newest dialog is cast to MaterialDialog, so this throws if some other kind of dialog was
     * shown last.
     */
    private static MaterialDialog latestDialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static void pick(ListView list, int position) {
        // The position is passed as the item id too.
        list.performItemClick(row(list, position, 0), position, position);
    }

    private ForumIndexActivity openIndex() throws InterruptedException {
        ForumIndexActivity index = Robolectric.buildActivity(ForumIndexActivity.class,
                new Intent("activity.kjm.forumindexactivity")).setup().get();
        waitForServer();
        return index;
    }

    private ForumArticleSubmitActivity openEditor() throws InterruptedException {
        // This account is the one the stub lets publish; the other tests log in with it as well.
        loginAs("13800000001", "123456");
        ForumIndexActivity index = openIndex();
        // The index's right title-bar button opens the editor.
        clickRight(index);
        return follow(index, ForumArticleSubmitActivity.class);
    }

    private static void enterTitle(ForumArticleSubmitActivity editor, String title) {
        editor.findViewById(R.id.article_title_tv).performClick();
        latestDialog().getInputEditText().setText(title);
        // The text set in the dialog's input field is submitted with its positive button, as a
        // user would confirm it.
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
    }

    private static void addBlock(ForumArticleSubmitActivity editor, int button) {
        editor.findViewById(button).performClick();
        // Runs what the click posted, so the new block's row exists before it is looked up.
        idle(0);
    }

    private static void write(File file, byte[] bytes) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    /** Picks a picture from the gallery for the given block and lets the crop return it. */
    private void pickPicture(ForumArticleSubmitActivity editor, int listPosition) throws Exception {
        // List rows run one ahead of editor.contents: after a text and a picture block, row 2 is
        // contents[1].
        ListView blocks = (ListView) editor.findViewById(R.id.forum_article_lv);
        row(blocks, listPosition, R.id.article_edit_tv).performClick();
        // Item 1 of the block's menu is the gallery, as the action asserted next shows.
        pick(latestDialog().getListView(), 1);
        ShadowActivity.IntentForResult gallery = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        File picked = new File(app.getCacheDir(), "picked.jpg");
        // Any bytes will do; nothing here decodes the file.
        write(picked, new byte[]{1, 2, 3, 4});
        // Answering the gallery with a file Uri makes the editor start a crop, whose output Uri
        // travels in EXTRA_OUTPUT.
        shadowOf(editor).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        Uri cropped = crop.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // No crop app runs, so the cropped file is written at the crop's output path here.
        write(new File(cropped.getPath()), new byte[]{9, 8, 7});
        // Returning the crop starts the picture's upload to the stub server.
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra(android.provider.MediaStore.EXTRA_OUTPUT, cropped));
    }

    @Test
    public void aVipWritesAnArticleWithTextAndPicturePreviewsAndPublishesIt() throws Exception {
        ForumArticleSubmitActivity editor = openEditor();
        enterTitle(editor, "我的新帖");
        editor.findViewById(R.id.article_plate_tv).performClick();
        ListView plates = latestDialog().getListView();
        // The stub offers two plates; item 1 is "industry news".
        assertEquals(2, plates.getAdapter().getCount());
        pick(plates, 1);
        assertEquals("行业资讯", text(editor, R.id.article_plate_tv));

        addBlock(editor, R.id.article_ad_txt);
        addBlock(editor, R.id.article_ad_img);
        ListView blocks = (ListView) editor.findViewById(R.id.forum_article_lv);
        row(blocks, 1, R.id.article_edit_tv).performClick();
        ShadowActivity.IntentForResult toInput = shadowOf(editor).getNextStartedActivityForResult();
        // 99 is the request code the editor uses for the text input screen.
        assertEquals(99, toInput.requestCode);
        // The input screen is built from a copy of the intent, so its own changes cannot reach the
        // recorded one.
        ArticleInputActivity input = Robolectric.buildActivity(ArticleInputActivity.class, new Intent(toInput.intent)).setup().get();
        ((TextView) input.findViewById(R.id.content_edt)).setText("  底妆先打薄  ");
        clickRight(input);
        assertTrue(input.isFinishing());
        // The input screen's result is handed back to the editor, as the system would do.
        shadowOf(editor).receiveResult(toInput.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        assertEquals("底妆先打薄", ((TextView) row(blocks, 1, R.id.article_content_tv)).getText().toString());

        pickPicture(editor, 2);
        waitForServer();
        String picture = editor.contents.get(1).contentValue;
        // The uploaded address is the base URL with "interface/%s" replaced by "files/up/", e.g.
        // base + "interface/%s" becomes base + "files/up/" followed by the file.
        assertTrue(picture.startsWith(server.getBaseUrl().replace("interface/%s", "files/up/")));
        // The block preview has Fresco fetch the uploaded picture from the stub.
        assertTrue(waitForImage(picture));
        assertFalse(editor.isFinishing());

        clickRight(editor);
        ForumArticlePreviewActivity preview = follow(editor, ForumArticlePreviewActivity.class);
        ViewGroup article = (ViewGroup) preview.findViewById(R.id.article_layout);
        // The preview lays the article out as three children, with the text block at index 1.
        assertEquals(3, article.getChildCount());
        assertEquals("底妆先打薄", ((TextView) article.getChildAt(1)).getText().toString());
        clickRight(preview);
        waitForServer();
        assertEquals("发帖成功", ShadowToast.getTextOfLatestToast());
        assertTrue(preview.isFinishing());
        // Publishing closes the preview and the editor together.
        assertTrue(editor.isFinishing());

        ForumIndexActivity index = openIndex();
        GridView grid = (GridView) index.findViewById(R.id.plateList_gv);
        // Grid item 1 is the plate chosen above.
        grid.performItemClick(row(grid, 1, 0), 1, 1);
        ForumArticleListActivity list = follow(index, ForumArticleListActivity.class);
        waitForServer();
        ListView articles = (ListView) list.findViewById(R.id.forum_article_lv);
        assertEquals("我的新帖", ((TextView) row(articles, 0, R.id.article_title)).getText().toString());
        // The eviction makes the next wait prove that the detail screen fetched the picture
        // itself.
        Fresco.getImagePipeline().evictFromMemoryCache(Uri.parse(picture)); // the article fetches it anew
        articles.performItemClick(row(articles, 0, 0), 0, 0);
        ForumArticleDetailActivity detail = follow(list, ForumArticleDetailActivity.class);
        assertTrue(waitForImage(picture));
        assertFalse(detail.isFinishing());
        assertFalse(index.isFinishing());
        MyArticleListActivity mine = Robolectric.buildActivity(MyArticleListActivity.class,
                new Intent("activity.kjm.myarticlelistactivity")).setup().get();
        waitForServer();
        articles = (ListView) mine.findViewById(R.id.forum_article_lv);
        // Two of the user's articles, the new one first.
        assertEquals(2, articles.getAdapter().getCount());
        assertEquals("我的新帖", ((TextView) row(articles, 0, R.id.article_title)).getText().toString());
    }

    @Test
    public void aDraftOutlivesTheEditorBeingRecreated() throws Exception {
        loginAs("13800000001", "123456");
        openIndex();
        ActivityController<ForumArticleSubmitActivity> controller = Robolectric.buildActivity(
                ForumArticleSubmitActivity.class, new Intent("activity.kjm.forumarticlesubmitactivity")).setup();
        ForumArticleSubmitActivity editor = controller.get();
        enterTitle(editor, "我的新帖");
        editor.findViewById(R.id.article_plate_tv).performClick();
        pick(latestDialog().getListView(), 1);
        addBlock(editor, R.id.article_ad_txt);

        // Recreation goes through saved state into a new instance; title, plate and the block list
        // have to come back from it.
        editor = controller.recreate().get();
        assertEquals("我的新帖", text(editor, R.id.article_title_tv));
        assertEquals("行业资讯", text(editor, R.id.article_plate_tv));
        // Count 2 is the extra first row plus the one text block.
        assertEquals(2, ((ListView) editor.findViewById(R.id.forum_article_lv)).getAdapter().getCount());
    }

    @Test
    public void theEditorRefusesAnIncompleteDraft() throws Exception {
        ForumArticleSubmitActivity editor = openEditor();
        clickRight(editor);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        // 21 characters, one over the 20 allowed; the title is refused and stays empty.
        enterTitle(editor, "一二三四五六七八九十一二三四五六七八九十一");
        assertEquals("请输入20位长度以内文本", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(editor, R.id.article_title_tv));
        // Exactly 20 characters are accepted.
        enterTitle(editor, "一二三四五六七八九十一二三四五六七八九十");
        clickRight(editor);
        assertEquals("请选择板块", ShadowToast.getTextOfLatestToast());
        editor.findViewById(R.id.article_plate_tv).performClick();
        pick(latestDialog().getListView(), 0);
        clickRight(editor);
        assertEquals("请完善帖子内容", ShadowToast.getTextOfLatestToast());
        // The reset keeps the next assertion from passing on the same message still left from the
        // previous click.
        ShadowToast.reset();
        addBlock(editor, R.id.article_ad_img);
        clickRight(editor);
        assertEquals("请完善帖子内容", ShadowToast.getTextOfLatestToast());
        // a picture being replaced, still uploading, holds the preview back
        pickPicture(editor, 1);
        waitForServer();
        pickPicture(editor, 1);
        // Cleared so that the null check below sees only activities started by the next click.
        shadowOf(editor).clearNextStartedActivities();
        clickRight(editor);
        assertEquals("图片加载中", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
        // Once the upload is answered, the same click opens the preview.
        waitForServer();
        clickRight(editor);
        follow(editor, ForumArticlePreviewActivity.class);
    }

    @Test
    public void anEmptyTextBlockIsRefusedAndLeavingWithTextAsksFirst() {
        ArticleInputActivity input = Robolectric.buildActivity(ArticleInputActivity.class,
                new Intent("activity.kjm.articleinputactivity")).setup().get();
        ((TextView) input.findViewById(R.id.content_edt)).setText("   ");
        clickRight(input);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(input.isFinishing());
        ((TextView) input.findViewById(R.id.content_edt)).setText("草稿");
        ((ViewGroup) input.findViewById(R.id.title_bar)).getChildAt(0).performClick();
        assertFalse(input.isFinishing());
        // The negative action leaves without setting any result.
        latestDialog().getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(input.isFinishing());
        assertNull(shadowOf(input).getResultIntent());
    }

    @Test
    public void postingFromAPlateOrItsArticleKeepsThatPlate() throws Exception {
        loginAs("13800000001", "123456");
        ForumIndexActivity index = openIndex();
        GridView grid = (GridView) index.findViewById(R.id.plateList_gv);
        // Grid item 0 is the plate "makeup exchange".
        grid.performItemClick(row(grid, 0, 0), 0, 0);
        ForumArticleListActivity list = follow(index, ForumArticleListActivity.class);
        waitForServer();
        clickRight(list);
        // An editor opened from a plate's list starts with that plate selected.
        assertEquals("妆容交流", text(follow(list, ForumArticleSubmitActivity.class), R.id.article_plate_tv));

        ListView articles = (ListView) list.findViewById(R.id.forum_article_lv);
        articles.performItemClick(row(articles, 0, 0), 0, 0);
        ForumArticleDetailActivity detail = follow(list, ForumArticleDetailActivity.class);
        waitForServer();
        // The detail screen's add button opens the editor with the article's plate.
        detail.findViewById(R.id.action_bution_add).performClick();
        ForumArticleSubmitActivity editor = follow(detail, ForumArticleSubmitActivity.class);
        assertEquals("妆容交流", text(editor, R.id.article_plate_tv));
        // The stub gives the "makeup exchange" plate id 1.
        assertEquals(1, editor.request.plateId);
    }
}
