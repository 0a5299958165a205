package mapper;

import com.mbm_soft.palvisionplatinum.data.model.Category;
import com.mbm_soft.palvisionplatinum.data.model.EpisodeStream;
import com.mbm_soft.palvisionplatinum.data.model.LiveStream;
import com.mbm_soft.palvisionplatinum.data.model.MovieStream;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Id 25 makes a stream of a list's rows. The others map the rows by a key, in row order: 27 and
 * 29 each row by its id, 24, 26 and 28 a list of rows by series, category and season.
 */
public final class ResultMapper implements Function<Object, Object> {
    public final int id;

    public ResultMapper(int id) {
        this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object value) {
        if (id == 25) {
            return Observable.fromIterable((List<Object>) value);
        }
        Map<Object, Object> map = new LinkedHashMap<>();
        for (Object row : (List<Object>) value) {
            Object key = switch (id) {
                case 24 -> ((EpisodeStream) row).seriesId;
                case 26 -> ((MovieStream) row).categoryId;
                case 27 -> ((Category) row).categoryId;
                case 28 -> ((EpisodeStream) row).season;
                default -> ((LiveStream) row).streamId;
            };
            if (id == 27 || id == 29) {
                map.put(key, row);
            } else {
                ((List<Object>) map.computeIfAbsent(key, any -> new ArrayList<>())).add(row);
            }
        }
        return map;
    }
}
