package com.selviNor.selviNor.dto.meet;

import java.util.List;

public class MeetMessageListDTO {

    /**
     * Null, not empty, when "data" is absent.
     */
    private List<MeetMessageDTO> data;

    public List<MeetMessageDTO> getData() {
        return data;
    }

}
