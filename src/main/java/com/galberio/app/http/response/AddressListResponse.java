/*
 * Response holding a list of addresses. Each Address gives an id, a contact name, a contact number
 * and the address text.
 */
package com.galberio.app.http.response;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddressListResponse extends BaseResponse {

    private static final long serialVersionUID = 6842007788453045878L;

    @Expose
    public AddressList data;

    public class AddressList implements Serializable {

        private static final long serialVersionUID = -235521923770445352L;

        @Expose
        public List<Address> addressList = new ArrayList<Address>();

    }

    public class Address implements Serializable {

        private static final long serialVersionUID = -701340558064273265L;

        /**
         * int field, so an absent key reads as 0.
         */
        @Expose
        public int id;
        @Expose
        public String contactName;
        /**
         * Kept as a String, so leading zeros, spaces or symbols pass through unchanged.
         */
        @Expose
        public String contactNumber;
        @Expose
        public String address;
    }

}
