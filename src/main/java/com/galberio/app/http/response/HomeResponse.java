/*
 * Response for the home screen. Data bundles training, advert and item lists with the current
 * user's VIP flag, two section ids, coin and score balances, and a message flag.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;
import com.galberio.app.http.bean.AdBean;
import com.galberio.app.http.bean.ItemBean;
import com.galberio.app.http.bean.TrainBean;

import java.util.ArrayList;
import java.util.List;

public class HomeResponse extends BaseResponse {

    private static final long serialVersionUID = -8536545473317739400L;

    @Expose
    public Data data;

    public class Data {
        @Expose
        public List<TrainBean> trainList = new ArrayList<>();
        @Expose
        public List<AdBean> topAdList = new ArrayList<>();
        @Expose
        public List<ItemBean> itemList = new ArrayList<>();
        /**
         * The flags, ids and balances are Integer and may be null when their keys are absent.
         * Compare them with equals, or check for null before unboxing.
         */
        @Expose
        public Integer isVip;
        @Expose
        public Integer hcode; //管理版块id
        @Expose
        public Integer mCoin; //当前用户可用csMcoin
        @Expose
        public Integer score; //当前用户可用积分
        @Expose
        public Integer xcode; //个人版块id
        @Expose
        public Integer hasMsg;
    }
}
