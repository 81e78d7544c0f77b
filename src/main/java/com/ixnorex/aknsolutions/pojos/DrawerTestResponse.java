/*
 * Models a reply holding a token string and one CategoryTest, which carries a result string and a
 * list of MenuTest entries, each with a category name, id and publish string. The result sits
 * inside CategoryTest rather than on the outer object, so callers reach it through
 * getCategoryTest().getResult() after a null check. Both nested classes are non-static inner
 * classes tied to an enclosing DrawerTestResponse.
 */
package com.ixnorex.aknsolutions.pojos;

import java.io.Serializable;
import java.util.ArrayList;

public class DrawerTestResponse implements Serializable{
    private String ACCESS_TOKEN;
    private CategoryTest categoryTest;

    public CategoryTest getCategoryTest() {
        return categoryTest;
    }

    public void setCategoryTest(CategoryTest categoryTest) {
        this.categoryTest = categoryTest;
    }

    public String getACCESS_TOKEN() {
        return ACCESS_TOKEN;
    }

    public void setACCESS_TOKEN(String ACCESS_TOKEN) {
        this.ACCESS_TOKEN = ACCESS_TOKEN;
    }

    public class CategoryTest implements Serializable{
        private String result;
        private ArrayList<MenuTest> data;

        public ArrayList<MenuTest> getData() {
            return data;
        }

        public void setData(ArrayList<MenuTest> data) {
            this.data = data;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }

    public class MenuTest implements Serializable{
        private String categoryName;
        private String categoryId;
        /**
         * publish is a plain string. Nothing here turns it into a flag, so any filtering of
         * entries by it is done by the caller.
         */
        private String publish;

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getPublish() {
            return publish;
        }

        public void setPublish(String publish) {
            this.publish = publish;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }
    }
}
