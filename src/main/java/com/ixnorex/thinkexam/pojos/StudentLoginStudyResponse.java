package com.ixnorex.thinkexam.pojos;

/**
 * Reply to checkStudentLoginMobl, the sign-in by student id without a password. The outcome is
 * read from studentArr.result; the top-level result only picks the message to show.
 */
public class StudentLoginStudyResponse {

    private String ACCESS_TOKEN;

    private Error error;

    /**
     * Same {msg} shape as error, so it shares the Error type.
     */
    private Error no_record;

    private String result;

    private StudentArr studentArr;

    public String getACCESS_TOKEN() {
        return ACCESS_TOKEN;
    }

    public Error getError() {
        return error;
    }

    public Error getNo_record() {
        return no_record;
    }

    public String getResult() {
        return result;
    }

    public StudentArr getStudentArr() {
        return studentArr;
    }

    public static class Error {
        private String msg;

        public String getMsg() {
            return msg;
        }
    }

    public static class StudentArr {
        private UserDetail data;

        private String result;

        public UserDetail getData() {
            return data;
        }

        public String getResult() {
            return result;
        }
    }
}
