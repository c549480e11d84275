/*
 * Holds a status code and an error list, and can render the list as numbered lines.
 */
package com.quarizo.onestopkitchen.model;

public class AppInitRequestResponse {

    private String[] ErrorList;
    private int StatusCode;


    public String[] getErrorList() {
        return ErrorList;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public void setErrorList(String[] errorList) {
        ErrorList = errorList;
    }

    public void setStatusCode(int statusCode) {
        StatusCode = statusCode;
    }

    /**
     * Numbers entries from 1, indents each by two spaces and ends it with a space and a newline,
     * so {"A","B"} gives "  1: A \n  2: B \n". A null or empty list yields "".
     */
    public String getErrorsAsFormattedString(){
        String formattedErrorString = "";
        if(getErrorList() != null && getErrorList().length > 0){
            for(int i = 0; i<getErrorList().length ; i++)
                formattedErrorString += "  "+(i+1)+": "+getErrorList()[i] + " \n";
        }
        return formattedErrorString;
    }
}
