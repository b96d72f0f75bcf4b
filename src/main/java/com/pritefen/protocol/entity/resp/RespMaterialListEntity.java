/*
 * Holds a list of material groups plus a count. Each group (MaterialEntity) has a list of Material
 * items, and each item nests its video, linked object, countdown, user and file list. All nested
 * types are inner (non-static) classes, so plain Java code can only create them through an
 * enclosing instance.
 */
package com.pritefen.protocol.entity.resp;

import java.util.List;

//男神视频等素材
public class RespMaterialListEntity extends BaseResp {
    public List<MaterialEntity> data;

    public int count;

    public class MaterialEntity extends MaterialBase {

        public int     cid;
        public String  cimg;
        public String  ctitle;
        public List<Material> mlist;

    }

    public class Material extends MaterialBase {

        public int id;
        public String  title;
        public String  content;
        public Video video;
        public Object object;
        public Countdown countdown;
        public User  user;
        public int    canCollect;
        public int    collected;
        public String createTime;
        public String endTime;
        public List<FileforVideo> file;

        public class Video {

            public String cover;
            public String url;
        }

        /**
         * Inside Material the simple name Object refers to this nested class, so the object field
         * above has this type and not java.lang.Object.
         */
        public class Object {

            public int    type;
            public int id;
            public String img;
            public String text;
            public String desc;

        }

        public class Countdown {

            public int    type;
            public String time;
            public long num;

        }

        public class User {

            public String avater;
            public String name;

        }


    }

    public class MaterialBase {

    }

    public class FileforVideo {
        public String url;
        public String video;

    }

}
