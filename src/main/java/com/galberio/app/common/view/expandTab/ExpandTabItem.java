/*
 * Holds one tab choice, an id and its display text; adapters show and match on that text.
 */
package com.galberio.app.common.view.expandTab;

import java.io.Serializable;

/**
 * 展开tab实例
 */
public class ExpandTabItem implements Serializable{
    
    public String id,value;
    
    public ExpandTabItem(String id, String value){
        this.id = id;
        this.value = value;
    }
}
