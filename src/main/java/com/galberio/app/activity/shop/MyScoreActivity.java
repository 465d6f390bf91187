/*
 * Shows the user's coin balance and score, first from InfCache and then from the server, and lets
 * the user trade in score through a number-input dialog. Both calls go through VolleyUtil: action
 * id 9001 fetches balances and 9002 exchanges score. Both replies reach onRequestSuccess, which
 * writes the returned balances into InfCache and redraws the screen from that cache.
 * exchangeByInput checks typed text against the cached score before exchangeScore sends it. Two
 * links open a web view with a fixed page address.
 */
package com.galberio.app.activity.shop;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ObdeRex.base.widget.ToastUtil;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.error.VolleyError;
import com.galberio.app.R;
import com.galberio.app.common.base.BaseActivity;
import com.galberio.app.common.cache.InfCache;
import com.galberio.app.http.VolleyUtil;
import com.galberio.app.http.request.MyScoreChangeRequest;
import com.galberio.app.http.request.SimpleRequest;
import com.galberio.app.http.response.MyScoreResponse;

public class MyScoreActivity extends BaseActivity{
    @Bind(R.id.my_leave_coin)
    TextView myLeaveCoin;
    @Bind(R.id.my_leave_score)
    TextView myLeaveScore;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        requiresVip=true;
        setContentView(R.layout.activity_my_score);
        // Must follow setContentView so the bound views exist; before this call both TextView
        // fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Cached values appear first; the request then replaces them when it answers.
        showScore();
        requestMyScore();
    }

    private void showScore(){
        // Shows cached values at once; requestMyScore then asks the server for fresh ones.
        myLeaveCoin.setText(InfCache.init(this).getCoin()+"");
        // The empty-string concatenation turns the numbers into text, since an int passed to
        // setText is read as a string resource id.
        myLeaveScore.setText(InfCache.init(this).getScore()+"积分");
    }

    public void requestMyScore() {
        // Closed again in onRequestSuccess or onRequestError.
        showLoadingDialog(getString(R.string.loading_tips));
        VolleyUtil.getInstance(this).startRequest(9001, new SimpleRequest("MyScore").toJson(), MyScoreResponse.class,this,this);
    }

    @OnClick(R.id.my_score_change)
    public void showcChangeDialog(){
        // The false argument to input disallows empty text, and the input type limits the keyboard
        // to digits.
        new MaterialDialog.Builder(this)
                .inputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_TEXT_FLAG_MULTI_LINE)
                .content(R.string.change_tips)
                .positiveText(R.string.common_sure)
                .input("请输入10的整数倍积分",""
                        , false, new InputCallbackListener(this))
                .show();
    }

    public void exchangeScore(int score) {
        showLoadingDialog(getString(R.string.loading_tips));
        // Id 9002 gets the same handling as the fetch in onRequestSuccess, plus a success toast.
        VolleyUtil.getInstance(this).startRequest(9002, new MyScoreChangeRequest(score).toJson(), MyScoreResponse.class,this,this);
    }

    /**
     * 根据输入的积分 进行兑换操作
     */
    final void exchangeByInput(String input) {
        // Text that is no number in int range, such as too many digits, gets the input hint back.
        int number;
        try {
            number= Integer.parseInt(input);
        } catch (NumberFormatException e) {
            ToastUtil.show("请输入10的整数倍积分");
            return;
        }
        // Example with cached score 50: input 60 and input 0 both show the not-enough-score toast,
        // and input 30 is sent.
        if(number>InfCache.init(this).getScore()){
            ToastUtil.show("积分不足");
        }else if(number==0 || InfCache.init(this).getScore()==0){
            ToastUtil.show("积分不足");
        }else {
            exchangeScore(number);
        }
    }

    @Override
    protected void onRequestSuccess(Object data, int actionId) {
        switch (actionId){
            case 9001:
            // A fetch and an exchange both return the new balances, so they share this branch.
            case 9002:
                MyScoreResponse myScoreResponse=(MyScoreResponse)data;
                if(myScoreResponse.isOK()){
                    InfCache.init(this).setCoin(myScoreResponse.data.leaveMcoin);
                    // The cache is updated before showScore because showScore reads from the
                    // cache.
                    InfCache.init(this).setScore(myScoreResponse.data.leaveScore);
                    showScore();
                    if(9002 ==actionId){
                        ToastUtil.show("兑换成功");
                    }
                }else {
                    // On a failed reply the cache and the screen keep their old values.
                    ToastUtil.show(myScoreResponse.respDesc);
                }
                break;
        }
        // Runs for every action id, including any not handled above.
        dismissLoadingDialog();
    }

    @Override
    protected void onRequestError(VolleyError error) {
        // A network error only closes the dialog; the shown values stay.
        dismissLoadingDialog();
    }

    @Override
    public String getClassName() {
        return "MyScoreActivity";
    }

    @OnClick({R.id.kjm_score_standard,R.id.kjm_score_rule})
    public void jumpWebView(View view){
        Bundle bundle=new Bundle();
        // One handler serves both links; the clicked view's id picks the page address.
        switch (view.getId()){
            case R.id.kjm_score_standard:
                bundle.putString("url", "http://www.shop.example/wap/currency.html");
                break;
            case R.id.kjm_score_rule:
                bundle.putString("url", "http://www.shop.example/wap/integral.html");
                break;
        }
        startActionWithExtras("activity.kjm.kjmwebviewactivity", bundle);
    }

}
