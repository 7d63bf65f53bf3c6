/*
 * Loads a group's per-discipline marks from the BRS site on a background thread and reports
 * progress through the inherited response stream. parseBrs resets the shared currentStudent and
 * students collections. processGroup then logs in, reads the group's discipline table and, for
 * each row with a link, calls processMarks to turn that discipline's mark table into one entry per
 * student. Each student's subjects go into students keyed by name, and the signed-in user's row
 * goes into currentStudent. After parsing, a non-empty students map is posted as JSON to the sync
 * endpoint, and a final response carries currentStudent, marked successful only when it is
 * non-empty.
 */
package com.example.phone_app.utils.network.parse;

import android.content.Context;
import android.util.Log;

import com.example.phone_app.R;
import com.example.phone_app.models.MarksData;
import com.example.phone_app.models.Subject;
import com.example.phone_app.models.User;
import com.example.phone_app.responses_data.BrsResponse;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class BrsMarks extends BaseNetBrs<List<Subject>> {
    /**
     * Filled with the session id and the group site id, then placed into BASE_URL to form the
     * address of the discipline list page.
     */
    private static final String LINKS_PAGE_URL_TEMPLATE = "f?p=503:41:%s::NO::P41_GROUP_ID:%s";
    /**
     * Subjects of the signed-in user, one per discipline in page order; parseBrs treats an empty
     * list as a failed load.
     */
    private List<Subject> currentStudent;
    /**
     * Every student's subjects keyed by student name; the LinkedHashMap keeps first-seen order,
     * and a name repeated across disciplines appends to the same list.
     */
    private Map<String, List<Subject>> students;
    public BrsMarks(Context context, User user) {
        super(user, context, "brs-marks");
    }

    /**
     * Парсит информацию о дисциплинах и оценках группы
     */
    private void processGroup() throws IOException {
        login();
        if (!isAuth) {
            Log.d(tag, "not auth");
            return;
        }

        String url = String.format(BASE_URL, String.format(LINKS_PAGE_URL_TEMPLATE, sessionId, user.getGroupSiteId()));
        Document doc = fetchDocument(url);
        if (doc == null) return;

        //Берем список дисцилин
        Elements disciplines = doc.select("table.apexir_WORKSHEET_DATA tr");
        // The first progress post carries the row count, which includes the header row that the
        // loop below skips.
        response.postValue(
                new BrsResponse<List<Subject>>(
                        context.getString(R.string.brs_received_subject_list),
                        null,
                        stageNum++,
                        true,
                        disciplines.size()
        ));
        //В цикле перебираем каждую дисциплину и берем ссылку на страницу, где представленны баллы
        for (int i = 1; i < disciplines.size(); i++) {
            Element row = disciplines.get(i);
            // The link sits in the second-to-last cell and the name in the second cell; a row with
            // fewer than two cells throws IndexOutOfBoundsException, which parseBrs catches.
            Element linkA = row.select("td").get(row.select("td").size() - 2).selectFirst("a");
            String subject_name = row.select("td").get(1).text().strip();
            String link = null;
            if (linkA != null) link = linkA.attr("href");
            if (link != null) {
                //По полученной ссылке выполняем запрос и парсим успеваемость
                List<MarksData> data = processMarks(String.format(BASE_URL, link));
                // A discipline page that could not be fetched or has no mark table is skipped
                // without failing the whole load.
                if (data != null) {
                    Subject currStudentSub = null;
                    //Добавляем в соответствующий лист данные
                    for (MarksData el: data) {
                        // Every student's subject is appended before the current user's row is
                        // confirmed.
                        students.computeIfAbsent(el.getStudent_name(), k-> new ArrayList<>()).add(el.getSubject());
                        if (el.getCurrent()) currStudentSub = el.getSubject();
                    }
                    // If any discipline table lacks the current user's row, everything gathered so
                    // far is dropped, so the final response reports failure and no sync is sent.
                    if (currStudentSub == null) {
                        //Если не нашли данные о пользователе, выходм
                        currentStudent.clear();
                        students.clear();
                        return;
                    }
                    currentStudent.add(currStudentSub);
                    // Progress for one discipline uses the name from the list page, not the name
                    // built in processMarks.
                    response.postValue(
                            new BrsResponse<List<Subject>>(
                                    subject_name,
                                    null,
                                    stageNum++,
                                    true,
                                    0
                            ));
                }
            }
        }
    }

    /**
     * Парсит оценки по конкретной дисциплине
     */
    private List<MarksData> processMarks(String url) {
        // Запросы и проверки
        Document doc = fetchDocument(url);
        if (doc == null) return null;

        // Получение данных о дисциплине
        Element tr = doc.selectFirst("table.formlayout tr");
        Elements tds = tr != null ? tr.select("td") : null;
        // The header table's fourth cell holds the discipline name and the sixth the attestation
        // type; a name Math and type Exam give Math (Exam), and any missing piece becomes an empty
        // string.
        Element disciplineTd = tds != null && tds.size() > 3 ? tds.get(3) : null;
        Element disciplineSpan = disciplineTd != null ? disciplineTd.selectFirst("span") : null;
        Element attTypeTd = tds != null && tds.size() > 5 ? tds.get(5) : null;
        Element attTypeSpan = attTypeTd != null ? attTypeTd.selectFirst("span") : null;
        String discipline = String.format("%s (%s)",
                disciplineSpan != null ? disciplineSpan.text() : "",
                attTypeSpan != null ? attTypeSpan.text() : ""
        );

        // Обработка таблицы с оценками
        Log.w("DISCIPLINE", discipline);
        Element table = doc.selectFirst("table.table");
        if (table == null) return null;

        List<String> headers = new ArrayList<>();
        // Header texts are kept by column index, so header i names cell i in each data row; a
        // table with no rows throws IndexOutOfBoundsException.
        for (Element el : table.select("tr").get(0).select("th")) headers.add(el.text().replace("\n", " "));

        List<MarksData> result = new ArrayList<>();
        //Парсим таблицу и формируем список студентов с их оценками
        for (Element row : table.select("tr").subList(1, table.select("tr").size())) {
            // A row with no td cells throws IndexOutOfBoundsException on the first-cell lookup
            // below.
            Elements cols = row.select("td");
            // The user's own row is recognised by a first-cell class name that starts with tds.
            boolean isCurrent = cols.get(0).className().indexOf("tds") == 0;
            String student_name = cols.get(0).text().strip();
            Map<String, String> marks = new LinkedHashMap<>();
            for (int i=1; i < cols.size(); i++) {
                // Comma decimals are normalised, so 4,5 is stored as 4.5; a row with more cells
                // than headers throws, and repeated header texts overwrite the earlier key.
                marks.put(headers.get(i), cols.get(i).text().replace(",", ".").trim());
            }
            result.add(new MarksData(student_name, isCurrent, new Subject(discipline, marks)));
        }
        return result;
    }

    /**
     * Получение токена доступа и отправление запроса на синхронизацию данных с сервером
     */
    private void syncGroupMarks() {
        Gson gson = new Gson();
        // The students map is serialised to a JSON string first and then embedded as a string
        // value, so the data field holds JSON text inside the outer JSON object.
        String dataJson = gson.toJson(this.students);
        Map<String, Object> fullPayload = new HashMap<>();
        fullPayload.put("data", dataJson);
        fullPayload.put("token", user.getToken());
        String payload = gson.toJson(fullPayload);
        RequestBody body = RequestBody.create(
                payload, MediaType.get("application/json; charset=utf-8"));
        Request request = new Request.Builder()
                .url(context.getString(R.string.url_sync_group_marks)).post(body).build();
        // Runs synchronously on the parse thread; the outcome is only logged, and
        // try-with-resources closes the response.
        try (Response responseHttp = client.newCall(request).execute()) {
            if (responseHttp.isSuccessful() && responseHttp.body() != null) Log.d("sync-group-marks-thread", "Success");
            else Log.d("sync-group-marks-thread", "Fail");
        } catch (IOException e) {
            Log.e("network-thread", e.toString());
        }
    }

        /**
         * Создание потока и его запуск
         */
    public void parseBrs() {
        // Both collections are recreated on every run, so results from a previous parse do not
        // carry into a new one.
        Runnable runnable = () -> {
            currentStudent = new ArrayList<>();
            students = new LinkedHashMap<>();
            response.postValue(
                    new BrsResponse<List<Subject>>(
                            context.getString(R.string.brs_start),
                            null,
                            stageNum++,
                            true,
                            0));

            try {processGroup();
            } catch (IOException | IndexOutOfBoundsException e) {
                // A page without the expected rows or cells ends the load as failed.
                Log.d(tag, e.toString());
                currentStudent.clear();
                students.clear();
            }

            // When login fails or the list page is missing, processGroup returns early with both
            // collections empty, so the failure message is posted.
            String message = context.getString(R.string.brs_parse_failed);
            boolean stageStatus = false;
            if (!currentStudent.isEmpty()) {
                message = context.getString(R.string.brs_parse_success);
                stageStatus = true;
            }

            //Отправляем данные на бэк
            if (!this.students.isEmpty())  this.syncGroupMarks();

            // The final post reuses the current stageNum without advancing it.
            response.postValue(
                    new BrsResponse<List<Subject>>(
                            message,
                            currentStudent,
                            stageNum,
                            stageStatus,
                            0
                    ));
        };
        // Reset before the thread starts, so the start message is stage 1.
        stageNum = 1;
        Thread thread = new Thread(runnable);thread.start();
    }
}
