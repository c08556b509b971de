/*
 * Maps integer message-type codes to the MessageType enum and back, and holds two static integer
 * identifiers. Each enum constant stores its code, getType returns it, and getMessageType goes the
 * other way through a switch that falls back to INVALID.
 */
package com.tencent.dnf.im;

public class IMConstant {

    public enum MessageType {
        INVALID(-1),
        SYSTEM_MESSAGE(100001),
        GROUP_MEMBER_CHANGE_MESSAGE(100002),
        TEXT_MESSAGE(0),
        LOL_PERSON_CARD(1000),
        LOL_HONOUR_PIC(1001),
        LOL_HERO_TIME(1002),
        LOL_TEAM_CARD(1003),
        LOL_GAME_RESULT_CARD(1004),
        LOL_LOCAL_PIC(1005),
        AUDIO_MESSAGE(1006);

        /**
         * The code this constant stands for; the constructor sets it once and nothing here changes
         * it afterwards.
         */
        int type;

        MessageType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        /**
         * Keep this switch in step with the constant list. A constant added above without a case
         * here is never returned, and its code maps to INVALID. An input of -1, or an unknown code
         * such as 7, reaches default and gives INVALID.
         */
        public static MessageType getMessageType(int type) {
            MessageType messageType;
            switch (type) {
                case 0:
                    messageType = MessageType.TEXT_MESSAGE;
                    break;
                case 1000:
                    messageType = MessageType.LOL_PERSON_CARD;
                    break;
                case 1001:
                    messageType = MessageType.LOL_HONOUR_PIC;
                    break;
                case 1002:
                    messageType = MessageType.LOL_HERO_TIME;
                    break;
                case 1003:
                    messageType = MessageType.LOL_TEAM_CARD;
                    break;
                case 1004:
                    messageType = MessageType.LOL_GAME_RESULT_CARD;
                    break;
                case 1005:
                    messageType = MessageType.LOL_LOCAL_PIC;
                    break;
                case 1006:
                    messageType = MessageType.AUDIO_MESSAGE;
                    break;
                case 100001:
                    messageType = MessageType.SYSTEM_MESSAGE;
                    break;
                case 100002:
                    messageType = MessageType.GROUP_MEMBER_CHANGE_MESSAGE;
                    break;
                default:
                    messageType = INVALID;
            }

            return messageType;
        }
    }

    public static int appId = 1111;
    public static int sdkAppId = 1400001990;


}
