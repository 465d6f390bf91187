/*
 * Holds the province, city and county tree read from the area.js asset and answers lookups by id.
 * The array is parsed once, when init first builds the singleton; destroy drops the instance so
 * the next init reads the asset again. Lookups walk nested arrays one by one: provinces matched on
 * pId, their citys on cId, then counties on aId, with each level reusing the one above. Failures
 * are printed and turned into null for objects and lists, or an empty string for names.
 */
package com.galberio.app.common.cache;

import android.content.Context;

import com.ObdeRex.base.util.StringUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 省市区数据缓存
 *
 */
public final class AreaCache {
	private static AreaCache area;
	/**
	 * Stays null when the asset cannot be read or parsed. getPJson then finds nothing, and
	 * getProvinceList returns null through its catch.
	 */
	private JSONArray jsonArr;

	private AreaCache(Context context) {
		super();
		this.jsonArr = initJsonData(context);
	}

	/**
	 * 获取单例
	 */
	public static AreaCache init(Context context) {
		if (area == null) {
			// Parsing happens here, on the first call only. Later calls return the same instance
			// whatever context they pass.
			area = new AreaCache(context.getApplicationContext());
			return area;
		} else {
			return area;
		}
	}

	public static void destroy() {
		area = null;
	}

	/**
	 * Returns the first province whose pId matches, or null. An entry without pId throws, which
	 * ends the whole scan with null even if a later entry would match.
	 */
	public JSONObject getPJson(int pId) {
		try {
			if (jsonArr != null) {
				for (int i = 0; i < jsonArr.length(); i++) {
					JSONObject pObj = jsonArr.getJSONObject(i);
					if (pId == pObj.getInt("pId")) {
						return pObj;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * A province without a citys array throws inside the try and gives null, just like an unknown
	 * pId or cId.
	 */
	public JSONObject getCJson(int pId, int cId) {
		try {
			JSONObject pObj = getPJson(pId);
			if (pObj != null) {
				JSONArray array = pObj.getJSONArray("citys");
				if (array != null && array.length() > 0) {
					for (int i = 0; i < array.length(); i++) {
						JSONObject cObj = array.getJSONObject(i);
						if (cObj.getInt("cId") == cId) {
							return cObj;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same pattern one level down: the city from getCJson is searched for a county whose aId
	 * matches.
	 */
	public JSONObject getAJson(int pId, int cId, int aId) {
		try {
			JSONObject pObj = getCJson(pId, cId);
			if (pObj != null) {
				JSONArray array = pObj.getJSONArray("counties");
				if (array != null && array.length() > 0) {
					for (int i = 0; i < array.length(); i++) {
						JSONObject cObj = array.getJSONObject(i);
						if (cObj.getInt("aId") == aId) {
							return cObj;
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * A fresh list is built on each call. One malformed entry discards the whole list, and null is
	 * returned instead of a partial list.
	 */
	public List<Province> getProvinceList() {
		List<Province> rList = null;
		try {
			rList = new ArrayList<Province>();
			for (int i = 0; i < jsonArr.length(); i++) {
				Province pInfo = new Province();
				JSONObject pObj = jsonArr.getJSONObject(i);
				pInfo.pName = pObj.getString("pName");
				pInfo.pId = pObj.getInt("pId");
				rList.add(pInfo);
			}
			return rList;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	public List<City> getCityList(int pId) {
		try {
			// An unknown pId makes pObj null, and the resulting NullPointerException is caught, so
			// callers get null rather than an empty list.
			JSONObject pObj = getPJson(pId);
			JSONArray array = pObj.getJSONArray("citys");
			if (array != null) {
				List<City> rList = new ArrayList<City>();
				for (int i = 0; i < array.length(); i++) {
					City cityInfo = new City();
					JSONObject cObj = array.getJSONObject(i);
					cityInfo.cName = cObj.getString("cName");
					cityInfo.cId = cObj.getInt("cId");
					rList.add(cityInfo);
				}
				return rList;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public List<Countie> getCountieList(int pId, int cId) {
		try {
			// As in getCityList, an unknown province or city gives null. An empty list only comes
			// from an empty counties array.
			JSONObject pObj = getCJson(pId, cId);
			JSONArray array = pObj.getJSONArray("counties");
			if (array != null) {
				List<Countie> rList = new ArrayList<Countie>();
				for (int i = 0; i < array.length(); i++) {
					Countie countieInfo = new Countie();
					JSONObject cObj = array.getJSONObject(i);
					countieInfo.aId = cObj.getInt("aId");
					countieInfo.aName = cObj.getString("aName");
					rList.add(countieInfo);
				}
				return rList;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public String getPName(int pId) {
		try {
			JSONObject pObj = getPJson(pId);
			if (pObj == null) {
				return "";
			} else if (pObj.getInt("pId") == pId) {
				return pObj.getString("pName");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public String getCName(int pId, int cId) {
		try {
			JSONObject pObj = getCJson(pId, cId);
			if (pObj == null) {
				return "";
			} else if (pObj.getInt("cId") == cId) {
				return pObj.getString("cName");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 直辖市返回省名,其他返回市名
	 */
	public String getCityName(int pId, int cId) {
		try {
			// 直辖市
			String pName = getPName(pId);
			// The province name decides. When StringUtil.isOneOf matches it against the four
			// listed municipalities, the province name serves as the city name and cId is ignored;
			// otherwise the city's own name is looked up.
			if (!StringUtil.isOneOf(pName, "北京,天津,上海,重庆")) {
				return getCName(pId, cId);
			} else {
				return pName;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public String getAName(int pId, int cId, int aId) {
		try {
			JSONObject pObj = getAJson(pId, cId, aId);
			if (pObj == null) {
				return "";
			} else if (pObj.getInt("aId") == aId) {
				return pObj.getString("aName");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public String getArea(int pId, int cId) {
		try {
			JSONObject pObj = getPJson(pId);
			if (pObj != null) {
				String pName = pObj.getString("pName");
				JSONObject cObj = getCJson(pId, cId);
				if (cObj != null) {
					// Joins the names with one space: province P and city C give "P C". An unknown
					// cId gives just "P", and an unknown pId gives "".
					return pName += " " + cObj.getString("cName");
				} else {
					return pName;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public String getCountiesArea(int pId, int cId, int aId) {
		try {
			JSONObject pObj = getPJson(pId);
			if (pObj != null) {
				String pName = pObj.getString("pName");
				JSONObject cObj = getCJson(pId, cId);
				if (cObj != null) {
					// Names are added level by level and stop at the first missing one: P, C and A
					// give "P C A", a missing county gives "P C", and a missing city gives "P".
					pName += " " + cObj.getString("cName");
					JSONObject aObj = getAJson(pId, cId, aId);
					if (aObj != null) {
						pName += " " + aObj.getString("aName");
					}
				}
				return pName;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 需要耗时
	 */
	public JSONArray initJsonData(Context ctx) {
		InputStream is = null;
		InputStreamReader isr = null;
		BufferedReader br = null;
		JSONArray array = null;
		try {
			//利用AssetManager得到InputStream
			is = ctx.getAssets().open("area.js");
			//再用InputStreamReader将InputStream转换成Reader
			isr = new InputStreamReader(is);
			br = new BufferedReader(isr);
			StringBuffer jsonBuf = new StringBuffer();
			String line = null;
			//读文件内容
			while ((line = br.readLine()) != null) {
				// readLine drops line breaks, so the lines are joined directly before parsing.
				jsonBuf.append(line);
			}
			//把文件内容解析成JSONArray
			array = new JSONArray(jsonBuf.toString());
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			// Closing runs in finally, so the asset stream is released whether or not parsing
			// succeeded.
			try {
				if (is != null) {
					is.close();
				}
				if (isr != null) {
					isr.close();
				}
				if (br != null) {
					br.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return array;
	}

	/**
	 * City is a non-static inner class and needs an AreaCache instance to be created. This builds
	 * one from given values that need not come from the asset.
	 */
	public City getNewCity(int id, String name) {
		return new City(id, name);
	}

	/**
	 * Province, City and Countie are plain holders filled by the list methods. As inner classes,
	 * each one keeps a reference to the AreaCache.
	 */
	public class Province {
		public int pId;
		public String pName;
	}

	public class City {
		public int cId;
		public String cName;
		
		public City() {
			
		}

		public City(int cId, String cName) {
			super();
			this.cId = cId;
			this.cName = cName;
		}
		
	}

	public class Countie {
		public int aId;
		public String aName;
	}
}
