/*
 * Builds an error result from one of three inputs: a bare response code, a code plus a status, or
 * a raw error body parsed with org.json. The body constructor reads the status, an optional
 * "data.msg" message and an optional validation object. The string constructor reads a list of
 * coded messages, the status and a validation value that may be an object or an array. Parse
 * failures are swallowed, so any field not yet reached keeps its default.
 */
package com.evribex.mailbox.model.response;

import com.evribex.mailbox.model.model.ErrorModel;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ErrorResponse extends BaseResponse {

    /**
     * Each constructor sets this to an empty list before any parsing.
     */
    private ArrayList<ErrorModel> errors;
    private int responseCode;
    private String message;
    private JSONObject validation;
    private JSONArray validationArray;


    public ErrorResponse(int responseCode) {
        errors = new ArrayList<ErrorModel>();
        this.responseCode = responseCode;
    }

    public ErrorResponse(int status, int responseCode) {
        errors = new ArrayList<ErrorModel>();
        setStatus(status);
        this.responseCode = responseCode;
    }

    public ErrorResponse(int responseCode, ResponseBody responseBody){
        errors = new ArrayList<ErrorModel>();
        this.responseCode = responseCode;
        try {
            // Reading the body consumes it. Status is read first, so a body without an int
            // "status" stops parsing before the message and validation are read.
            JSONObject errorsObject = new JSONObject(responseBody.string());
            setStatus(errorsObject.getInt("status"));
            if (errorsObject.has("data"))
                message = errorsObject.getJSONObject("data").getString("msg");
            if (errorsObject.has("validation")) {
                validation = errorsObject.getJSONObject("validation");
            }
        } catch (JSONException | IOException e) {

        }

    }

    public ErrorResponse(String errorsString){
        errors = new ArrayList<ErrorModel>();
        try {

            JSONObject errorsObject = new JSONObject(errorsString);
            // A missing or non-array "errors" throws here, which leaves the list empty and the
            // status unset.
            JSONArray errorsArray = errorsObject.getJSONArray("errors");
            errors = new ArrayList<>();
            for (int i = 0; i < errorsArray.length(); i++){
                errors.add(new ErrorModel(errorsArray.getJSONObject(i).getString("msg"), errorsArray.getJSONObject(i).getInt("code")));
            }
            // Entries parsed before a bad one stay in the list, but a bad entry leaves the status
            // unset.
            setStatus(errorsObject.getInt("status"));
            try{
                if (errorsObject.has("validation")) {
                    validation = errorsObject.getJSONObject("validation");
                }
            } catch (Exception e){
                // "validation" may come as an array instead of an object
                validationArray = errorsObject.getJSONArray("validation");
            }

        } catch (Exception e){

        }
    }

    public ArrayList<ErrorModel> getErrors() {
        return errors;
    }

    public void setErrors(ArrayList<ErrorModel> errors) {
        this.errors = errors;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public JSONObject getValidation() {
        return validation;
    }

    public JSONArray getValidationArray(){
        return validationArray;
    }
}
