/*
 * Carries an area choice (province, city and area ids, or a city id with its name), tagged by
 * cityType with one of the three key constants. When Gson is set to require @Expose, only the
 * marked fields are serialized, so cityType is left out.
 */
package com.galberio.app.event;

import com.google.gson.annotations.Expose;

public class AreaSelectEvent {

    public static int RECE_ADDRESS_KEY = 1;
    public static int CHOOSE_CITY_KEY = 2;
    public static int PERSON_INFO_KEY = 3;

    public int cityType;

    @Expose
    public int pId;

    @Expose
    public int cId;

    @Expose
    public int aId;

    @Expose
    public String cName;

    public AreaSelectEvent(int cityType, int pId, int cId, int aId) {
        this.cityType = cityType;
        this.pId = pId;
        this.cId = cId;
        this.aId = aId;
    }

    public AreaSelectEvent(int cityType, int pId, int cId) {
        this.cityType = cityType;
        this.pId = pId;
        this.cId = cId;
    }

    public AreaSelectEvent(int cityType, int cId, String cityName) {
        this.cId = cId;
        this.cName = cityName;
        this.cityType = cityType;
    }

}
