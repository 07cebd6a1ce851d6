/*
 * Holds the categories two levels deep: getCategoryTest() returns a CategoryTest, whose getData()
 * holds the list. A reply without categoryTest therefore makes getCategoryTest().getData() throw
 * NullPointerException. The getters return stored values with no defaults.
 */
package com.ixnorex.thinkexam.pojos;

import java.util.ArrayList;

/**
 * Reply to getCategoryAndNotification: the test categories listed under "My Test" in the drawer.
 */
public class DrawerTestResponse {

    private String ACCESS_TOKEN;

    private CategoryTest categoryTest;

    private Error error;

    private String result;

    public String getACCESS_TOKEN() {
        return ACCESS_TOKEN;
    }

    public CategoryTest getCategoryTest() {
        return categoryTest;
    }

    public Error getError() {
        return error;
    }

    public String getResult() {
        return result;
    }

    public static class Error {
        private String msg;

        public String getMsg() {
            return msg;
        }
    }

    public static class CategoryTest {
        private ArrayList<Category> data;

        public ArrayList<Category> getData() {
            return data;
        }
    }

    /**
     * The id and name are both text; the id is neither parsed nor checked here.
     */
    public static class Category {
        private String categoryId;

        private String categoryName;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }
}
