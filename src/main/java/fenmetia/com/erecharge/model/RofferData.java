/*
 * Holder for an offers reply. It carries an error flag with its exception message, a status of
 * unspecified type, and a list of DataBean entries that pair an amount with a benefit text.
 */
package fenmetia.com.erecharge.model;

import java.util.List;

public class RofferData {

    private String ExcMessage;
    private boolean IsError;
    private Object status;
    private List<DataBean> data;

    public String getExcMessage() {
        return ExcMessage;
    }

    public boolean isIsError() {
        return IsError;
    }

    public Object getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setExcMessage(String ExcMessage) {
        this.ExcMessage = ExcMessage;
    }

    public void setIsError(boolean IsError) {
        this.IsError = IsError;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * amount is a String, so callers must parse it themselves before any arithmetic. A non-numeric
     * value is kept as given.
     */
    public static class DataBean {

        private String amount;
        private String benefit;

        public String getAmount() {
            return amount;
        }

        public String getBenefit() {
            return benefit;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBenefit(String benefit) {
            this.benefit = benefit;
        }
    }
}
