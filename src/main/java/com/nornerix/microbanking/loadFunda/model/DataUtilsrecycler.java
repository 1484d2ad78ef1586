/*
 * Builds the fixed list of fund-loading options, each a LoadFund holding an icon, a title and a
 * description.
 */
package com.nornerix.microbanking.loadFunda.model;

import com.nornerix.microbanking.R;

import java.util.ArrayList;
import java.util.List;

public class DataUtilsrecycler {
    /**
     * Returns a new list on each call, in the order mobile banking, internet banking, card. Each
     * description carries an embedded line break.
     */
    public static List<LoadFund> getLoadFundOption(){
        List<LoadFund> getdata = new ArrayList<>();
        LoadFund loadFund= new LoadFund(R.drawable.ic_mobile_banking,"Mobile Banking","You can load fund instantly from your mobile\n" +
                " banking.");
        LoadFund loadFund1= new LoadFund(R.drawable.ic_internet_banking,"Internet Banking","You can load fund instantly from your internet \n" +
                "banking.");
        LoadFund loadFund2=new LoadFund(R.drawable.ic_via_card,"Load via Card","you can load fund instantly from visa/mastercard/ \n" +
                "unionpay.");
        getdata.add(loadFund);
        getdata.add(loadFund1);
        getdata.add(loadFund2);
        return getdata;
    }
}
