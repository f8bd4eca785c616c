package com.ss.jackpot;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }
    }

    public static final class color {
        private color() {
        }


    }

    public static final class drawable {
        private drawable() {
        }


    }

    public static final class id {
        private id() {
        }


    }

    public static final class layout {
        private layout() {
        }


    }

    public static final class mipmap {
        private mipmap() {
        }


    }

    public static final class string {
        private string() {
        }


    }

    public static final class style {
        private style() {
        }

    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] attrIdsPrimary = {2130968634, 2130968656, 2130969134, 2130969576};

        public static final int[] attrIdsSecondary = {2130969515, 2130969516};
    }

    public static final class xml {
        private xml() {
        }
    }

    public static final class anim {
        private anim() {
        }
    }

    public static final class array {
        private array() {
        }
    }

    public static final class font {
        private font() {
        }
    }

    public static final class raw {
        private raw() {
        }
    }
}
