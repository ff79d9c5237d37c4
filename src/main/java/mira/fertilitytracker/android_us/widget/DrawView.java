/*
 * Draws a day-by-day hormone chart. It has a dashed grid with one column per day, running from
 * startDateString to three days past today, and two label rows under every fifth column, one for
 * the cycle day and one for the MM/dd date. It shades date ranges from periodList in red and from
 * easyPregnantList in blue, then draws a curve and dots for the readings. Callers fill the lists
 * and the start date through the setters before the view draws. onDraw recomputes every size field
 * from the display metrics on each pass, and its fixed call order lays the bands over the grid and
 * the readings over the bands.
 */
package mira.fertilitytracker.android_us.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nullable;

import mira.fertilitytracker.android_us.R;
import mira.fertilitytracker.android_us.base.MiraCache;
import mira.fertilitytracker.android_us.bean.Constants;

public class DrawView extends View {
    private int width;
    private int height;

    /**
     * Readings by day index, drawn at column index + 1. Null entries are gaps that the curve skips
     * or bridges.
     */
    private LinkedList<Double> realDataList;
    /**
     * Per-day lists of readings for the dot layer. Index i is drawn at column i + 1, and a null
     * list draws nothing for that day.
     */
    private LinkedList<List<Double>> realDataListAll;
    /**
     * Each element is cast to String[], and its first two entries are read as the start and end
     * dates in the format MiraCache.setCalendarByFormatString parses. Both ends are shaded.
     */
    private LinkedList periodList;
    /**
     * Same element layout as periodList; these ranges get a blue band instead of red.
     */
    private LinkedList easyPregnantList;
    /**
     * First day of the chart. Column 0 stands for this date, and every label and band offset
     * counts days from it.
     */
    private String startDateString;

    private LinkedList dateList;

    public LinkedList<Double> getRealDataList() {
        return realDataList;
    }

    public void setRealDataList(LinkedList<Double> realDataList) {
        this.realDataList = realDataList;
    }

    public void setRealDataListAll(LinkedList<List<Double>> realDataListAll) {
        this.realDataListAll = realDataListAll;
    }

    public LinkedList getPeriodList() {
        return periodList;
    }

    public void setPeriodList(LinkedList periodList) {
        this.periodList = periodList;
    }

    public LinkedList getEasyPregnantList() {
        return easyPregnantList;
    }

    public void setEasyPregnantList(LinkedList easyPregnantList) {
        this.easyPregnantList = easyPregnantList;
    }

    public String getStartDateString() {
        return startDateString;
    }

    public void setStartDateString(String startDateString) {
        this.startDateString = startDateString;
    }

    public LinkedList getDateList() {
        return dateList;
    }

    public void setDateList(LinkedList dateList) {
        this.dateList = dateList;
    }

    public DrawView(Context context) {
        super(context);
    }

    public DrawView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Width in pixels of one day column, set in onDraw as screen width / 35.
     */
    private int verticalDotLineDistance;
    private DisplayMetrics dm;
    private float yAxisMaxMarginTop;
    private float marginBottom;
    /**
     * Horizontal nudge of 4 dp added to curve and dot x positions so they sit inside their day
     * column.
     */
    private int contentItemOffset;
    private Calendar beginCalendar;
    private int xAxisCount;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        dm = getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = getHeight();
        // The column width comes from the screen width, not the view's width, so 35 columns span
        // one screen and a longer range runs past it. Integer division drops the remainder: a 1080
        // px screen gives 30 px columns.
        verticalDotLineDistance = this.width / 35;
        yAxisMaxMarginTop = 10 * dm.density;

        marginBottom = 20 * dm.density;

        beginCalendar = Calendar.getInstance();
        beginCalendar = MiraCache.setCalendarByFormatString(beginCalendar, startDateString);

        contentItemOffset = (int) (4 * dm.density);

        // The day difference is taken from MiraCache.differentDaysByMillisecond as it returns it
        // from the start date to now. A start 10 days ago gives 13 columns, and the extra three
        // leave room past today.
        xAxisCount = MiraCache.differentDaysByMillisecond(MiraCache.setCalendarByFormatString(Calendar.getInstance(), startDateString).getTime(), new Date()) + 3;

        canvas.drawColor(getResources().getColor(R.color.chart_bg));
        // This paint is shared by the grid and band helpers, so each one sets the color, style and
        // width it needs. Settings a helper leaves unchanged, such as the dash effect and the
        // shader, carry into the next helper.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);

        drawXAxis(canvas, paint, startDateString);
        drawXAxis2(canvas, paint, startDateString);
        drawVerticalDotLine(canvas, paint);
        drawHorizontalYAxisLine(canvas, paint);

        drawPeriod(canvas, paint);
        drawEasyPregnant(canvas, paint);
        drawHormonCurve(canvas, paint);
        drawHormonDot(canvas, paint);
    }

    private void drawXAxis(Canvas canvas, Paint paint, String startDateString) {
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.light_gray));
        paint.setTextSize(8 * dm.density);
        paint.setStyle(Paint.Style.STROKE);
        // The calendar starts one day before the start date, so after adding 5 it sits at start +
        // i - 1. Each label is drawn at x = (i - 1) columns plus 1.5 dp, the left edge of that
        // date's column. With xAxisCount 13, labels fall at i = 5 and 10.
        Calendar calendarTemp = Calendar.getInstance();
        calendarTemp = MiraCache.setCalendarByFormatString(calendarTemp, startDateString);
        calendarTemp.add(Calendar.DAY_OF_MONTH, -1);

            int i = 0;
            while (i + 5 < xAxisCount) {
                calendarTemp.add(Calendar.DAY_OF_MONTH, 5);
                String o = dayCountToCycleStart(Constants.sdf.format(calendarTemp.getTime()))+"";
                i += 5;
                canvas.drawText(o, i * (width / 35) - (width / 35) + 1.5f * dm.density, height - marginBottom + 8 * dm.density, paint);
            }

    }

    private void drawXAxis2(Canvas canvas, Paint paint, String startDateString) {
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.light_gray));
        paint.setStyle(Paint.Style.STROKE);
        paint.setTextSize(8 * dm.density);
        Calendar calendarTemp = Calendar.getInstance();
        calendarTemp = MiraCache.setCalendarByFormatString(calendarTemp, startDateString);

        // Second label row with the same dates shown as MM/dd, placed halfway into the bottom
        // margin and shifted 3 dp left. The bound i < xAxisCount yields the same i values as the
        // first row's loop.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
        calendarTemp.add(Calendar.DAY_OF_MONTH, -1);

            for (int i = 5; i < xAxisCount; i += 5) {
                calendarTemp.add(Calendar.DAY_OF_MONTH, 5);
                canvas.drawText(sdf.format(calendarTemp.getTime()), i * (width / 35) - (width / 35) - 3 * dm.density, height - marginBottom / 2 + 8 * dm.density, paint);
            }
    }

    /**
     * 畫豎直方向的虛線
     *
     * @param canvas
     * @param paint
     */
    private void drawVerticalDotLine(Canvas canvas, Paint paint) {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(new DashPathEffect(new float[]{15, 10}, 1));//虚线
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
            // Draws one line at each column's left edge, from the top down to the label margin.
            // Every fifth line after the first is thicker and uses the big-line color. The dash
            // effect stays on the shared paint, so the horizontal lines drawn next are dashed too.
            for (int i = 0; i < xAxisCount; i++) {
                if (i > 0 && i % 5 == 0) {
                    paint.setStrokeWidth(7);
                    paint.setColor(getResources().getColor(R.color.chart_big_dot_line));
                } else {
                    paint.setStrokeWidth(3);
                    paint.setColor(getResources().getColor(R.color.chart_small_dot_line));
                }
                Path path = new Path();
                path.moveTo(i * (width / 35), 0);
                path.lineTo(i * (width / 35), height - marginBottom);
                canvas.drawPath(path, paint);
            }
    }

    /**
     * 畫水平方向的分隔線
     *
     * @param canvas
     * @param paint
     */
    private void drawHorizontalYAxisLine(Canvas canvas, Paint paint) {
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1);
        paint.setColor(getResources().getColor(R.color.chart_horizontal_seperate_line));
        paint.setStyle(Paint.Style.STROKE);
        // Splits the plot height between the top margin and the label margin into 8 equal bands.
        // The lines for i = 0..7 start at the top margin, one band apart, and the baseline itself
        // gets none. Each band equals 10 reading units in calculateRealYByHormonValue.
        for (int i = 0; i < 8; i++) {
            canvas.drawLine(0, (height - yAxisMaxMarginTop - marginBottom) / 8 * i + yAxisMaxMarginTop,
                    xAxisCount * verticalDotLineDistance, (height - yAxisMaxMarginTop - marginBottom) / 8 * i + yAxisMaxMarginTop, paint);
        }
    }

    private void drawPeriod(Canvas canvas, Paint paint) {
        Calendar startCalendarTemp = Calendar.getInstance();
        Calendar endCalendarTemp = Calendar.getInstance();

        for (Object o : periodList) {
            String[] list = (String[]) o;
            String s = list[0];
            String e = list[1];
            startCalendarTemp = MiraCache.setCalendarByFormatString(startCalendarTemp, s);
            endCalendarTemp = MiraCache.setCalendarByFormatString(endCalendarTemp, e);

            // Offsets are in days from the chart start. end is raised by one so the rectangle
            // covers the end day: offsets 2 and 6 shade x from 2 to 7 columns, which is five days.
            int start = MiraCache.differentDaysByMillisecond(beginCalendar.getTime(), startCalendarTemp.getTime());
            int end = MiraCache.differentDaysByMillisecond(beginCalendar.getTime(), endCalendarTemp.getTime());
            end = end + 1;
            // Horizontal gradient across the band, faint red (alpha 12) at both edges and alpha 51
            // in the middle. With null positions the three colors are evenly spaced, and CLAMP
            // repeats the edge color past the ends.
            Shader shader = new LinearGradient(start * verticalDotLineDistance, 0, end * verticalDotLineDistance, 0, new int[]{
                    Color.argb(12, 255, 0, 0), Color.argb(51, 255, 0, 0), Color.argb(12, 255, 0, 0)}, null,
                    Shader.TileMode.CLAMP);
            // The shader and FILL style stay on the shared paint after the loop. drawEasyPregnant
            // sets its own shader for each band.
            paint.setShader(shader);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(start * verticalDotLineDistance, 0, end * verticalDotLineDistance, height - marginBottom, paint);
        }
    }

    private void drawEasyPregnant(Canvas canvas, Paint paint) {
        Calendar startCalendarTemp = Calendar.getInstance();
        Calendar endCalendarTemp = Calendar.getInstance();

        for (Object o : easyPregnantList) {
            String[] list = (String[]) o;
            String s = list[0];
            String e = list[1];
            startCalendarTemp = MiraCache.setCalendarByFormatString(startCalendarTemp, s);
            endCalendarTemp = MiraCache.setCalendarByFormatString(endCalendarTemp, e);

            // Same inclusive day offsets as drawPeriod; only the gradient color, blue here,
            // differs.
            int start = MiraCache.differentDaysByMillisecond(beginCalendar.getTime(), startCalendarTemp.getTime());
            int end = MiraCache.differentDaysByMillisecond(beginCalendar.getTime(), endCalendarTemp.getTime());
            end = end + 1;
            Shader shader = new LinearGradient(start * verticalDotLineDistance, 0, end * verticalDotLineDistance, 0, new int[]{
                    Color.argb(12, 0, 0, 255), Color.argb(51, 0, 0, 255), Color.argb(12, 0, 0, 255)}, null,
                    Shader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(start * verticalDotLineDistance, 0, end * verticalDotLineDistance, height - marginBottom, paint);
        }
    }

    private void drawHormonCurve(Canvas canvas, Paint paint) {
        Paint p = new Paint();
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(12);
        p.setColor(getResources().getColor(R.color.dark_green_in_chart));
        p.setAntiAlias(true);
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{20, 10}, 1);
        p.setPathEffect(dashPathEffect);
        // startX holds the 1-based position of the last non-null reading, with 0 meaning none seen
        // yet. Positions are index + 1, so 0 can serve as that marker.
        int startX = 0;
        for (int i = 0; i < realDataList.size(); i++) {
            if (realDataList.get(i) == null) {
                continue;
            }

            if (startX == 0) {
                startX = i + 1;
            } else {
                int mEndPosition = i + 1;
                // Links the previous reading to this one by their distance in days. Neighbours get
                // a solid line and gaps of 2 to 5 a dashed one. Past 5 no segment is drawn and
                // this reading becomes the new start. Readings at indices 0, 1, 4 and 12 give a
                // solid 1-2 link, a dashed 2-5 link and nothing to 13.
                if ((mEndPosition - startX) == 1) {
                    p.setPathEffect(null);
                } else if ((mEndPosition - startX) <= 5) {
                    p.setPathEffect(dashPathEffect);
                } else {
                    startX = mEndPosition;
                    continue;
                }
                Path path = new Path();
                path.moveTo(startX * verticalDotLineDistance + contentItemOffset, calculateRealYByHormonValue(realDataList.get(startX - 1)));
                path.lineTo(mEndPosition * verticalDotLineDistance + contentItemOffset, calculateRealYByHormonValue(realDataList.get(mEndPosition - 1)));
                canvas.drawPath(path, p);
                // Endpoint circles of radius 10 are filled, then the style returns to STROKE for
                // the next segment. A reading with no other reading within five days gets no
                // circle from this method.
                p.setStyle(Paint.Style.FILL);
                canvas.drawCircle(startX * verticalDotLineDistance + contentItemOffset, calculateRealYByHormonValue(realDataList.get(startX - 1)), 10, p);
                canvas.drawCircle(mEndPosition * verticalDotLineDistance + contentItemOffset, calculateRealYByHormonValue(realDataList.get(mEndPosition - 1)), 10, p);
                p.setStyle(Paint.Style.STROKE);
                startX = mEndPosition;
            }
        }
    }

    private void drawHormonDot(Canvas canvas, Paint paint) {
        Paint p = new Paint();
        p.setStyle(Paint.Style.FILL);
        p.setStrokeWidth(12);
        p.setColor(getResources().getColor(R.color.dark_green_in_chart));
        p.setAntiAlias(true);
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{20, 10}, 1);
        p.setPathEffect(dashPathEffect);
        // Every value in each day's list becomes a filled circle of radius 10 at column i + 1,
        // with the same x nudge as the curve.
        for (int i = 0; i < realDataListAll.size(); i++) {
            List<Double> hormons = realDataListAll.get(i);
            if (hormons == null) {
                continue;
            }
            for (int j = 0; j < hormons.size(); j++) {
                double hormon = hormons.get(j);
                canvas.drawCircle((i + 1) * verticalDotLineDistance + contentItemOffset, calculateRealYByHormonValue(hormon), 10, p);
            }
        }


    }

    /**
     * 获取距离周期开始的天数
     *
     * @param query
     * @return
     */
    private int dayCountToCycleStart(String query) {
        // Cycles come from MiraCache.cycleNextResponseBean; in each one, entry 0 is read as the
        // start date and entry 2 as the end date.
        Calendar calendar = MiraCache.setCalendarByFormatString(Calendar.getInstance(), query);
        Calendar calendarS = Calendar.getInstance();
        Calendar calendarE = Calendar.getInstance();
        if (MiraCache.cycleNextResponseBean.getParameter() == null) {
            return 0;
        }
        for (List<String> itemList : MiraCache.cycleNextResponseBean.getParameter()) {
            calendarS = MiraCache.setCalendarByFormatString(calendarS, itemList.get(0));
            calendarE = MiraCache.setCalendarByFormatString(calendarE, itemList.get(2));
            // A date inside a cycle, with both ends included, gets its day count from the cycle
            // start plus 1, so the start date is day 1. Start 03/01 and date 03/05 give 5.
            if (MiraCache.differentDaysByMillisecond(calendarS.getTime(), calendar.getTime()) >= 0
                    && MiraCache.differentDaysByMillisecond(calendar.getTime(), calendarE.getTime()) >= 0) {
                return MiraCache.differentDaysByMillisecond(calendarS.getTime(), calendar.getTime())+1;
            }
        }
        // Outside every listed cycle, the day after the last cycle's end is taken as day 1. Dates
        // before that day give 0 or less, with no clamp here.
        if (MiraCache.cycleNextResponseBean.getParameter().size() > 0) {
            calendarS = MiraCache.setCalendarByFormatString(calendarS, MiraCache.cycleNextResponseBean.getParameter().get(MiraCache.cycleNextResponseBean.getParameter().size() - 1).get(2));
            calendarS.add(Calendar.DAY_OF_MONTH, 1);
            return MiraCache.differentDaysByMillisecond(calendarS.getTime(), calendar.getTime())+1;
        } else {
            // With no cycles, the first entry of userSelectedMenstrualDayList is day 1 and earlier
            // dates clamp to 0. If that list is empty too, the label is 0.
            if (MiraCache.userSelectedMenstrualDayList.size() <= 0) {
                return 0;
            }
            int i = MiraCache.differentDaysByMillisecond(MiraCache.setCalendarByFormatString(calendarS, MiraCache.userSelectedMenstrualDayList.get(0)).getTime(), calendar.getTime()) + 1;
            return i > 0 ? i : 0;
        }
    }

    private float calculateRealYByHormonValue(double hormonValue) {
        // Maps a reading to a y pixel: 0 units sits at the plot bottom (height minus the label
        // margin) and 8 units at the top margin. Height 400 at density 2 gives margins 40 and 20
        // and a 340 px plot, so a reading of 40 lands at 360 - 4/8 × 340 = 190.
        return (float) (height - marginBottom - validateHormon(hormonValue) / 8 * (height - marginBottom - yAxisMaxMarginTop));
    }

    private double validateHormon(double realHormon) {
        // Scales readings to 0..8 plot units by dividing by 10. Values above 80 pin to 8, and
        // values at or below 0 pin to 0.
        if (realHormon > 80) {
            return 8;
        } else if (realHormon <= 0) {
            return 0;
        }
        return realHormon / 10;
    }
}
