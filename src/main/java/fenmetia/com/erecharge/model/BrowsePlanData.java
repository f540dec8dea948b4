/*
 * Wraps the result of a plan lookup: an error flag, an exception message and a list of ResultBean
 * entries, each holding one plan's values as strings. The outer class is filled through setters.
 * Each ResultBean can only be created through its eleven-argument constructor, since no other
 * constructor is declared. No method reads one field to decide another, so callers must check
 * isIsError and a null list themselves.
 */
package fenmetia.com.erecharge.model;

import java.io.Serializable;
import java.util.List;

public class BrowsePlanData {

    /**
     * On a new instance IsError is false and ExcMessage and Result are null, so it reads as "no
     * error, no results". Changing the flag does not set the message or the list.
     */
    private boolean IsError;
    private String ExcMessage;
    /**
     * The setter stores the list reference as given, with no copy, so later changes to the
     * caller's list show up here.
     */
    private List<ResultBean> Result;

    public String getExcMessage() {
        return ExcMessage;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    /**
     * The getter name repeats "Is" because the is prefix is added to the boolean field name
     * IsError.
     */
    public boolean isIsError() {
        return IsError;
    }

    public void setExcMessage(String ExcMessage) {
        this.ExcMessage = ExcMessage;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    /**
     * Implements Serializable on its own, so a single plan can pass through Java serialization
     * without the outer wrapper, which does not implement it.
     */
    public static class ResultBean implements Serializable {

        /**
         * All eleven fields are Strings, including amount, talktime and validity, so arithmetic or
         * sorting needs parsing first. For example, "99" sorts after "199" when compared as text.
         */
        private String circle_id;
        private String data;
        private String id;
        private String operator_id;
        private String recharge_amount;
        private String recharge_long_desc;
        private String recharge_short_desc;
        private String recharge_talktime;
        private String recharge_type;
        private String recharge_validity;
        private String updated_at;

        /**
         * Parameters come in a different order from the field declarations: id, data, operator_id,
         * circle_id, amount, talktime, validity, short and long description, type, updated_at.
         * Because every parameter is a String, swapping two arguments still compiles and silently
         * fills the wrong fields.
         */
        public ResultBean(String id, String data, String operator_id, String circle_id, String recharge_amount, String recharge_talktime, String recharge_validity, String recharge_short_desc, String recharge_long_desc, String recharge_type, String updated_at) {
            this.id = id;
            this.data = data;
            this.operator_id = operator_id;
            this.circle_id = circle_id;
            this.recharge_amount = recharge_amount;
            this.recharge_talktime = recharge_talktime;
            this.recharge_validity = recharge_validity;
            this.recharge_short_desc = recharge_short_desc;
            this.recharge_long_desc = recharge_long_desc;
            this.recharge_type = recharge_type;
            this.updated_at = updated_at;
        }

        public String getCircle_id() {
            return circle_id;
        }

        public String getData() {
            return data;
        }

        public String getId() {
            return id;
        }

        public String getOperator_id() {
            return operator_id;
        }

        public String getRecharge_amount() {
            return recharge_amount;
        }

        public String getRecharge_long_desc() {
            return recharge_long_desc;
        }

        public String getRecharge_short_desc() {
            return recharge_short_desc;
        }

        public String getRecharge_talktime() {
            return recharge_talktime;
        }

        public String getRecharge_type() {
            return recharge_type;
        }

        public String getRecharge_validity() {
            return recharge_validity;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setCircle_id(String circle_id) {
            this.circle_id = circle_id;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOperator_id(String operator_id) {
            this.operator_id = operator_id;
        }

        public void setRecharge_amount(String recharge_amount) {
            this.recharge_amount = recharge_amount;
        }

        public void setRecharge_long_desc(String recharge_long_desc) {
            this.recharge_long_desc = recharge_long_desc;
        }

        public void setRecharge_short_desc(String recharge_short_desc) {
            this.recharge_short_desc = recharge_short_desc;
        }

        public void setRecharge_talktime(String recharge_talktime) {
            this.recharge_talktime = recharge_talktime;
        }

        public void setRecharge_type(String recharge_type) {
            this.recharge_type = recharge_type;
        }

        public void setRecharge_validity(String recharge_validity) {
            this.recharge_validity = recharge_validity;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }
    }
}
