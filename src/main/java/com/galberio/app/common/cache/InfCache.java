/*
 * Holds the signed-in user's profile, balances and shipping contact in a preference store behind
 * one shared instance. Every getter reads the store afresh and copies the value into the matching
 * field before returning it, so the fields only mirror the last read. Most string setters skip
 * empty input, and the score and coin paths clamp values at zero. Login state is derived from the
 * token: isLogin is false while getToken still yields its default.
 */
package com.galberio.app.common.cache;

import android.content.Context;

import com.ObdeRex.base.util.StringUtil;

/*
* 个人相关信息缓存
* */
public class InfCache extends BaseCache{

	public static final String SP_FILE_NAME = "inf_cache";
	private static InfCache cache;

	public static final String USER_ID_KEY = "user_id";
	public static final String TOKEN_KEY = "token";
	public static final String NICK_NAME_KEY = "nick_name";
	public static final String HEAD_ICON_KEY = "head_icon";
	public static final String MOBILE_KEY = "mobile";
	public static final String SEX_KEY = "sex";
	public static final String INVITE_CODE_KEY = "invite_code";
	public static final String SCORE_KEY = "score";
	public static final String MCOIN_KEY = "mCoin";
	public static final String LEVEL_KEY = "level";
	public static final String ISVIP_KEY = "isVip";
	public static final String MSGFLAG_KEY = "msgFlag";

	/**
	 * Shipping contact keys are private, so other code reaches these values only through the
	 * accessors below.
	 */
	private static final String RECEIVE_NAME = "receiveName";
	private static final String RECEIVE_MOBILE = "receiveMobile";
	private static final String RECEIVE_ADDRESS = "receiveAddress";

	/**
	 * Each of these is overwritten by its getter on every call; no method reads them between
	 * calls.
	 */
	private int userId;
	private String token;
	private String nickName;
	private String headIcon;
	private String mobile;
	private int sex;
	private String inviteCode;
	private int score;
	private int mCoin;
	private int level;
	private int isVip;
	private int msgFlag;
	private String receiveName;
	private String receiveMobile;
	private String receiveAddress;

	private Context ctx;

	private InfCache(Context ctx) {
		super(ctx, SP_FILE_NAME);
		this.ctx = ctx;
	}

	public static InfCache init(Context context) {
		if (cache == null) {
			cache = new InfCache(context.getApplicationContext());
		}
		return cache;
	}

	public int getUserId() {
		userId = (int) sp.get(USER_ID_KEY, 0);
		return userId;
	}

	public void setUserId(int userId) {
		sp.put(USER_ID_KEY, userId);
	}

	public String getToken() {
		// This default is the value isLogin tests for, so with no stored token the user reads as
		// logged out.
		token = (String) sp.get(TOKEN_KEY, "000000000");
		return token;
	}

	public void setToken(String token) {
		// Empty tokens are ignored, so a stored token cannot be removed through this setter.
		if (!StringUtil.isEmpty(token)) {
			sp.put(TOKEN_KEY, token);
		}
	}

	public String getNickName() {
		nickName = (String) sp.get(NICK_NAME_KEY, "");
		return nickName;
	}

	public void setNickName(String nickName) {
		if (!StringUtil.isEmpty(nickName)) {
			sp.put(NICK_NAME_KEY, nickName);
		}
	}

	public String getHeadIcon() {
		headIcon = (String) sp.get(HEAD_ICON_KEY, "");
		return headIcon;
	}

	public void setHeadIcon(String headIcon) {
		if (!StringUtil.isEmpty(headIcon)) {
			sp.put(HEAD_ICON_KEY, headIcon);
		}
	}

	public String getMobile() {
		mobile = (String) sp.get(MOBILE_KEY, "");
		return mobile;
	}

	public void setMobile(String mobile) {
		if (!StringUtil.isEmpty(mobile)) {
			sp.put(MOBILE_KEY, mobile);
		}
	}

	public String getSexStr(){
		// An unset sex reads as 1 and so as male; any stored value other than 1 or 2 maps to
		// unknown.
		sex = (int) sp.get(SEX_KEY, 1);
		if (1 == sex){
			return "男";
		}else if(2 == sex){
			return "女";
		}else{
			return "未知";
		}
	}

	public int getSex() {
		sex = (int) sp.get(SEX_KEY, 1);
		return sex;
	}

	public void setSex(int sex) {
		sp.put(SEX_KEY, sex);
	}

	public String getInviteCode() {
		inviteCode = (String) sp.get(INVITE_CODE_KEY, "");
		return inviteCode;
	}

	public void setInviteCode(String inviteCode) {
		if (!StringUtil.isEmpty(inviteCode)) {
			sp.put(INVITE_CODE_KEY, inviteCode);
		}
	}

	public int getScore() {
		score = (int) sp.get(SCORE_KEY, 0);
		return score;
	}

	public void setScore(int score) {
		// Negative scores are stored as 0; for example setScore(-4) stores 0.
		if (score > 0){
			sp.put(SCORE_KEY, score);
		}else{
			sp.put(SCORE_KEY, 0);
		}

	}

	public int getCoin() {
		mCoin = (int) sp.get(MCOIN_KEY, 0);
		return mCoin;
	}

	public void setCoin(int mCoin) {
		if (mCoin > 0){
			sp.put(MCOIN_KEY, mCoin);
		}else{
			sp.put(MCOIN_KEY, 0);
		}
	}

	public int getLevel() {
		level = (int) sp.get(LEVEL_KEY, 0);
		return level;
	}

	public void setLevel(int level) {
		sp.put(LEVEL_KEY, level);
	}

	public boolean getIsVip(){
		isVip = (int) sp.get(ISVIP_KEY, 0);
		// Only the stored value 1 counts as VIP; getVipStates returns the raw number instead.
		if (isVip == 1){
			return true;
		}else{
			return false;
		}
	}

	public void setIsVip(int isVip){
		sp.put(ISVIP_KEY, isVip);
	}

	public int getVipStates(){
		isVip = (int) sp.get(ISVIP_KEY, 0);
		return isVip;
	}

	public boolean getMsgFlag(){
		msgFlag = (int) sp.get(MSGFLAG_KEY, 0);
		// Any nonzero stored value, not just 1, turns the flag on.
		if (msgFlag == 0) {
			return false;
		} else {
			return true;
		}
	}

	public void setMsgFlag(int msgFlag){
		sp.put(MSGFLAG_KEY, msgFlag);
	}

	public boolean isLogin() {
		token = getToken();
		// Compared against the default getToken returns, so a stored token equal to that default
		// also reads as logged out.
		if ("000000000".equals(token)) {
			return false;
		} else {
			return true;
		}
	}

	public void addScore(int score) {
		// A zero change skips both the read and the write.
		if (0 == score) {
			return;
		}

		// Example: stored score 5 and addScore(-8) gives -3, which is clamped to 0 here; setScore
		// would also store 0.
		int currentScore = getScore() + score;
		if (0 >= currentScore) {
			currentScore = 0;
		}
		setScore(currentScore);
	}

	public void addCoin(int coin) {
		if (0 == coin) {
			return;
		}

		// Same clamping as addScore: coins 10 plus -3 gives 7, while 10 plus -12 gives 0.
		int currentCoin = getCoin() + coin;
		if (0 >= currentCoin) {
			currentCoin = 0;
		}
		setCoin(currentCoin);
	}

	public String getReceiveName() {
		receiveName = (String) sp.get(RECEIVE_NAME, "");
		return receiveName;
	}

	public void setReceiveName(String receiveName) {
		if (!StringUtil.isEmpty(receiveName)) {
			sp.put(RECEIVE_NAME, receiveName);
		}
	}

	public String getReceiveMobile() {
		receiveMobile = (String) sp.get(RECEIVE_MOBILE, "");
		return receiveMobile;
	}

	public void setReceiveMobile(String receiveMobile) {
		if (!StringUtil.isEmpty(receiveMobile)) {
			sp.put(RECEIVE_MOBILE, receiveMobile);
		}
	}

	public String getReceiveAddress() {
		receiveAddress = (String) sp.get(RECEIVE_ADDRESS, "");
		return receiveAddress;
	}

	public void setReceiveAddress(String receiveAddress) {
		if (!StringUtil.isEmpty(receiveAddress)) {
			sp.put(RECEIVE_ADDRESS, receiveAddress);
		}
	}

	@Override
	public void destroy() {
		// Drops the singleton so the next init builds a new instance; stored profile values are
		// not touched here.
		cache = null;
	}
}
