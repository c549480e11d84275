/*
 * Looks up country and mobile network details in the bundled asset "mcc_mnc.txt", a JSON document
 * whose "status" block varifyArrayResponse checks before the "data" array is read.
 * getNetworkOperatorModel splits a SIM code into MCC and MNC and returns a new model for the first
 * matching network. getListOfNetworkOperatorModel builds one model per country with a flag
 * resource and, for Canada and the United States, dialing codes. Both lookups also write working
 * values into the instance they are called on, and both return null on failure.
 */
package com.quarizo.onestopkitchen.model.seltatra;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.FlagResourceIds;

public class NetworkOperatorModel {

    /**
     * One shared instance that getInstance returns; the constructor is still public, and the
     * lookup methods create separate result objects.
     */
    public static NetworkOperatorModel networkOperatorModel = new
            NetworkOperatorModel();
    public String MCC = "";
    public String MNC = "";
    public String networkName = "";
    public String operatorName = "";
    public String status = "";
    public String countryCode = "";
    public String countryName = "";
    /**
     * Hold the numeric MCC and MNC parsed from the last code passed to getNetworkOperatorModel.
     */
    public int simMCC, simMNC;
    /**
     * Stays -1 until getNetworkOperatorModel stores the matching entry's position in the data
     * array.
     */
    public int imageIndex = -1;
    public ArrayList<String> listOfDialingCodes;
    /**
     * Stays -1 until getListOfNetworkOperatorModel assigns a flag resource from FlagResourceIds.
     */
    public int countryImageId = -1;
    public String countryFlagCode = "";

    public static NetworkOperatorModel getInstance() {
        return networkOperatorModel;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryFlagCode() {
        return countryFlagCode;
    }

    public int getCountryImageId() {
        return countryImageId;
    }

    public String getCountryName() {
        return countryName;
    }

    public int getImageIndex() {
        return imageIndex;
    }

    public ArrayList<String> getListOfDialingCodes() {
        return listOfDialingCodes;
    }

    /**
     * Returns a new list on each call, but countryCode, countryName and listOfDialingCodes here
     * are this object's own fields, so afterwards the receiver holds the last entry's values. Any
     * exception, including a null data array, is printed and null is returned.
     */
    public ArrayList<NetworkOperatorModel> getListOfNetworkOperatorModel(Context context) {
        ArrayList<NetworkOperatorModel> countryArrayList = new ArrayList<NetworkOperatorModel>();
        try {
            String jsonString = null;
            jsonString = AppUtils.readAssetFile(context, "mcc_mnc.txt");
            JSONArray jsonArray = varifyArrayResponse(jsonString);
            String tempCountryCode = "";
            for (int i = 0; i < jsonArray.length(); i++) {
                NetworkOperatorModel model = new NetworkOperatorModel();
                JSONObject obj = (JSONObject) jsonArray.get(i);
                countryCode = obj.getString("CountryCode");
                countryName = obj.getString("CountryName");
                // Only entries named "Canada" or "UnitedStates" (case ignored) get a dialing-code
                // list; all others keep a null list. Each match builds a fresh ArrayList, so two
                // models never share one.
                if (countryName.equalsIgnoreCase("Canada")) {
                    listOfDialingCodes = new ArrayList<String>();
                    JSONArray canardaCodesArray = obj.getJSONArray("DialingCodes");
                    for (int j = 0; j < canardaCodesArray.length(); j++) {
                        JSONObject jobj = (JSONObject) canardaCodesArray.get(j);
                        String code = jobj.getString("Code");
                        listOfDialingCodes.add(code);
                    }
                    model.setListOfDialingCodes(listOfDialingCodes);
                }
                if (countryName.equalsIgnoreCase("UnitedStates")) {
                    listOfDialingCodes = new ArrayList<String>();
                    JSONArray usCodesArray = obj.getJSONArray("DialingCodes");
                    for (int j = 0; j < usCodesArray.length(); j++) {
                        JSONObject jobj = (JSONObject) usCodesArray.get(j);
                        String code = jobj.getString("Code");
                        listOfDialingCodes.add(code);
                    }
                    model.setListOfDialingCodes(listOfDialingCodes);
                }
                // Flags are matched by position in the whole array, including skipped entries.
                // FLAG_RES_IDS needs at least as many entries in the same order, otherwise the index
                // error makes the method return null.
                model.setCountryImageId(FlagResourceIds.FLAG_RES_IDS[i]);
                model.setCountryCode(countryCode);
                model.setCountryName(countryName);
                // Entries sharing the previous entry's country code are skipped
                if (!tempCountryCode.equalsIgnoreCase(countryCode))
                    countryArrayList.add(model);
                // Only the previous entry's code is compared: codes "1", "1", "44", "1" add the
                // first, third and fourth entries.
                tempCountryCode = countryCode;
            }
            return countryArrayList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getMCC() {
        return MCC;
    }

    public String getMNC() {
        return MNC;
    }

    public String getNetworkName() {
        return networkName;
    }

    /**
     * Splits the code: the first three characters become simMCC and everything after them becomes
     * simMNC, so "41006" gives 410 and 6. Both sides are compared as integers, so an MNC stored as
     * "06" matches 6.
     */
    public NetworkOperatorModel getNetworkOperatorModel(Context context,
                                                        String imsi) {
        try {
            // A null input or one shorter than three characters throws here, and the method
            // returns null.
            simMCC = Integer.parseInt(imsi.substring(0, 3));
            simMNC = Integer.parseInt(imsi.substring(3));
            String jsonString = null;
            jsonString = AppUtils.readAssetFile(context, "mcc_mnc.txt");
            JSONArray jsonArray = varifyArrayResponse(jsonString);
            for (int i = 0; i < jsonArray.length(); i++) {
                NetworkOperatorModel model = new NetworkOperatorModel();
                JSONObject obj = (JSONObject) jsonArray.get(i);
                // MCC is written to this object for every entry scanned, so after a miss it holds
                // the last entry's MCC.
                MCC = obj.getString("MCC");
                if (Integer.parseInt(MCC) == simMCC) {
                    countryCode = obj.getString("CountryCode");
                    countryName = obj.getString("CountryName");
                    countryFlagCode = obj.getString("CountryFlagCode");
                    JSONArray networkArray = obj.getJSONArray("networks");
                    for (int j = 0; j < networkArray.length(); j++) {
                        JSONObject jobj = (JSONObject) networkArray.get(j);
                        MNC = jobj.getString("MNC");
                        if (Integer.parseInt(MNC) == simMNC) {
                            networkName = jobj.getString("NetworkName");
                            operatorName = jobj.getString("OperatorName");
                            status = jobj.getString("Status");
                            model.setCountryCode(countryCode);
                            model.setCountryName(countryName);
                            model.setMCC(MCC);
                            model.setMNC(MNC);
                            model.setNetworkName(networkName);
                            model.setOperatorName(operatorName);
                            model.setStatus(status);
                            model.setCountryFlagCode(countryFlagCode);
                            // The index is the entry's position i in the whole data array.
                            model.setImageIndex(i);
                            return model;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Reached when no entry matches both codes; the caller gets null, the same as on error.
        return null;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getStatus() {
        return status;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryFlagCode(String countryFlagCode) {
        this.countryFlagCode = countryFlagCode;
    }

    public void setCountryImageId(int countryImageId) {
        this.countryImageId = countryImageId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setImageIndex(int imageIndex) {
        this.imageIndex = imageIndex;
    }

    public void setListOfDialingCodes(ArrayList<String> listOfDialingCodes) {
        this.listOfDialingCodes = listOfDialingCodes;
    }

    public void setMCC(String mCC) {
        MCC = mCC;
    }

    public void setMNC(String mNC) {
        MNC = mNC;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Parses the response and checks status.code: 200 returns the "data" array, or null if there
     * is none; 400, 401, 402 and 405 throw an Exception carrying status.msg; any other code
     * returns null.
     */
    public JSONArray varifyArrayResponse(String response) throws Exception {
        JSONArray jArray = null;
        try {
            JSONObject jsonobject = new JSONObject(response);

            // A missing "status" object or a missing "msg" or "code" key raises JSONException,
            // which becomes "Invalid response format."
            JSONObject jObj = jsonobject
                    .getJSONObject("status");
            String msg = jObj.getString("msg");
            int code = jObj.getInt("code");
            switch (code) {

                case 200:
                    if (jsonobject.has("data"))
                        jArray = jsonobject.getJSONArray("data");
                    break;


                case 401:
                    throw new Exception(msg);

                case 405:
                    throw new Exception(msg);

                case 400:
                    throw new Exception(msg);

                case 402:
                    throw new Exception(msg);

                // Unlisted codes leave jArray null; the callers then fail on length(), catch the
                // exception and return null.
                default:
                    break;
            }

        } catch (JSONException e) {
            throw new Exception("Invalid response format.");
        }
        return jArray;
    }
}
