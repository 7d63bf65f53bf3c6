/*
 * Loads the group rating and the institute rating from the BRS site on a background thread.
 * parseBrs posts a start stage and runs processRatings, which logs in, opens the rating page for
 * the user's group and follows each link in the second row of its report table. Rows from the
 * first fetched linked page go into the group list, and rows from every later page go into the
 * institute list, each parsed by parseStudentRow. The final response carries a map with the keys
 * group and inst. A failed login, a missing rating page or a page without the expected rows posts
 * a failure with an empty map.
 */
package com.example.phone_app.utils.network.parse;

import android.content.Context;
import android.util.Log;

import com.example.phone_app.R;
import com.example.phone_app.models.RatingStudent;
import com.example.phone_app.models.User;
import com.example.phone_app.responses_data.BrsResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class BrsRating extends BaseNetBrs<Map<String, List<RatingStudent>>> {
    /**
     * Filled with the session id and the group site id, then placed into BASE_URL to form the
     * address of the rating page.
     */
    private static final String RATING_LINK = "f?p=503:43:%s::NO::P43_GROUP_ID:%s";
    public BrsRating(Context context, User user) {
        super(user, context, "brs-ratings");
    }

    /**
     * Выполняет парсинг данных о рейтинге группы на основе URL, полученных из HTML-документа.
     */
    private void processRatings() throws IOException {
        login();
        if (!isAuth) {
            Log.d(tag, "Not authenticated");
            response.postValue(new BrsResponse<Map<String, List<RatingStudent>>>(
                    context.getString(R.string.brs_fail_rating), new HashMap<>(), stageNum, false, 0));
            return;
        }

        String url = String.format(BASE_URL, String.format(RATING_LINK, sessionId, user.getGroupSiteId()));
        Log.d(tag, url);
        Document doc = fetchDocument(url);
        if (doc == null) {
            response.postValue(
                    new BrsResponse<Map<String, List<RatingStudent>>>(
                            context.getString(R.string.brs_fail_rating),
                            new HashMap<>(),
                            stageNum,
                            false,
                            0));
            return;
        }
        // The links come from the report table's second row; a page with fewer than two rows
        // throws IndexOutOfBoundsException, which parseBrs reports as a failure.
        Elements ratingLinks = doc.select("table.uReport tr").get(1).select("a[href]");
        List<RatingStudent> groupStudents = new ArrayList<>();
        List<RatingStudent> instStudents = new ArrayList<>();
        // Stays true only until the first successfully fetched linked page has been processed.
        boolean isGroupRating = true;
        for (Element link : ratingLinks) {
            String ratingUrl = link.attr("href");
            System.out.println("URL: " + ratingUrl + " | Text: " + link.text());

            Document ratingDoc = fetchDocument(String.format(BASE_URL, ratingUrl));
            // A page that cannot be fetched is skipped before isGroupRating is cleared, so the
            // next fetched page is treated as the group rating.
            if (ratingDoc == null) continue;
            // Парсим таблицу с информацией о рейтинге
            Elements rows = ratingDoc.select("table.uReport").get(1).select("tr");
            for (Element row : rows) {
                RatingStudent student = parseStudentRow(row);
                if (student != null) {
                    if (isGroupRating) groupStudents.add(student);
                    else instStudents.add(student);
                }
            }
            if (isGroupRating) {
                response.postValue(new BrsResponse<Map<String, List<RatingStudent>>>(
                        context.getString(R.string.brs_group_rating_loaded),
                        null,
                        stageNum++,
                        true,
                        0
                ));
            } else {
                response.postValue(new BrsResponse<Map<String, List<RatingStudent>>>(
                        context.getString(R.string.brs_inst_rating_loaded),
                        null,
                        stageNum++,
                        true,
                        0));
            }
            isGroupRating = false;
        }
        // If no links were found, both lists are empty but the result is still posted as a
        // success.
        Map<String, List<RatingStudent>> result = new HashMap<>();
        result.put("group", groupStudents);
        result.put("inst", instStudents);
        response.postValue(
                new BrsResponse<Map<String, List<RatingStudent>>>(
                        context.getString(R.string.brs_success_rating),
                        result,
                        stageNum++,
                        true,
                        0));
    }

    /**
     * Парсинг строки с информацией о студенте
     */
    private RatingStudent parseStudentRow(Element row) {
        Element numEl = row.selectFirst("td[headers=ROWNUM]");
        Element nameEl = row.selectFirst("td[headers=STUDNAME]");
        Element ratingMarkEl = row.selectFirst("td[headers=STUDRATE]");
        Element groupNameEl = row.selectFirst("td[headers=GROUP_NAME]");
        // All four cells must be present; otherwise the row is not treated as a student row.
        if (numEl != null && nameEl != null && ratingMarkEl != null && groupNameEl != null) {
            // The last flag marks the signed-in user: the row must contain exactly one font
            // element, and its name cell must equal the user's name exactly.
            return new RatingStudent(
                    numEl.text(),
                    nameEl.text(),
                    ratingMarkEl.text(),
                    groupNameEl.text(),
                    row.select("font").size() == 1 && user.getName().equals(nameEl.text())
            );
        }
        return null;
    }

    /**
     * Парсит данные о рейтинге с сайта. Запускает поток, инициирует запрос на страницу рейтинга,
     * обрабатывает полученные данные, и передает их обратно в пользовательский интерфейс
     * в виде объекта BrsResponse.
     */
    public void parseBrs() {
        Runnable runnable = () -> {
            this.response.postValue(
                    new BrsResponse<Map<String, List<RatingStudent>>>(
                            this.context.getString(R.string.brs_start),
                            null,
                            stageNum++,
                            true,
                            0
            ));
            // processRatings posts its own failure for a failed login or a missing page; this
            // catch covers exceptions thrown while reading the pages.
            try {processRatings();}
            catch (IOException | IndexOutOfBoundsException e) {
                // A page without the expected rows or tables ends the load as failed.
                Log.d(tag, e.toString());
                response.postValue(new BrsResponse<Map<String, List<RatingStudent>>>(
                        context.getString(R.string.brs_fail_rating), new HashMap<>(), stageNum, false, 0));
            }
        };
        // Reset before the thread starts, so the start post is stage 1 and later posts count up
        // from 2.
        stageNum = 1;
        Thread thread = new Thread(runnable);thread.start();
    }
}
