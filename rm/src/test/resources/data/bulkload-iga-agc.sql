-- Identity store (AGC schema) data set of the bulk load from the identity store (BulkLoadIGATest).
-- The same organisation as the bulkload-*.csv files: org units ROOT > SALES, IT > DEV; persons u1..u4
-- with User_Erc attributes (department, job_title); applications CRM and GIT, and ADMIN_APP
-- (administrative, left out); business role SalesRep > IT role CRM_User > permission CRM_Read;
-- direct employments, one of them (u1 CRM_Read) redundant through SalesRep. Left out by the queries:
-- the org unit of hierarchy 2, the derived employment (parent set), the employment on a non-default
-- account, the administrative application and entitlement.
insert into Hierarchy (id, name) values (2, 'FUNCTIONAL');
insert into Organizational_Unit (id, code, name, parent, hierarchy) values (1, 'ROOT', 'Acme Group', null, 1);
insert into Organizational_Unit (id, code, name, parent, hierarchy) values (2, 'SALES', 'Sales', 1, 1);
insert into Organizational_Unit (id, code, name, parent, hierarchy) values (3, 'IT', 'Information Technology', 1, 1);
insert into Organizational_Unit (id, code, name, parent, hierarchy) values (4, 'DEV', 'Development', 3, 1);
insert into Organizational_Unit (id, code, name, parent, hierarchy) values (5, 'PRJ', 'Projects', null, 2);
insert into User_Erc (id, department, job_title) values (11, 'Sales', 'Manager');
insert into User_Erc (id, department, job_title) values (12, 'Development', 'Developer');
insert into User_Erc (id, department, job_title) values (13, 'Development', 'Tester');
insert into User_Erc (id, department, job_title) values (14, 'IT', 'Architect');
insert into Person (id, code, name, surname, organizational_Unit, user_erc) values (21, 'u1', 'Mario', 'Rossi', 2, 11);
insert into Person (id, code, name, surname, organizational_Unit, user_erc) values (22, 'u2', 'Anna', 'Bianchi', 4, 12);
insert into Person (id, code, name, surname, organizational_Unit, user_erc) values (23, 'u3', 'Luca', 'Verdi', 4, 13);
insert into Person (id, code, name, surname, organizational_Unit, user_erc) values (24, 'u4', 'Paola', 'Neri', 3, 14);
insert into Application (id, name, administrative) values (31, 'CRM', 0);
insert into Application (id, name, administrative) values (32, 'GIT', 0);
insert into Application (id, name, administrative) values (33, 'ADMIN_APP', 1);
insert into Entitlement (id, name, int_type, application) values (41, 'SalesRep', 3, null);
insert into Entitlement (id, name, int_type, application) values (42, 'CRM_User', 2, 31);
insert into Entitlement (id, name, int_type, application) values (43, 'CRM_Read', 1, 31);
insert into Entitlement (id, name, int_type, application) values (44, 'CRM_Write', 1, 31);
insert into Entitlement (id, name, int_type, application) values (45, 'GIT_Push', 1, 32);
insert into Entitlement (id, name, int_type, application, administrative) values (46, 'AdminConsole', 1, 33, 1);
insert into entitlement_hier (parent, child) values (41, 42);
insert into entitlement_hier (parent, child) values (42, 43);
insert into Employment (id, person, entitlement, parent, hierarchy) values (51, 21, 41, null, 1);
insert into Employment (id, person, entitlement, parent, hierarchy) values (52, 21, 43, null, 1);
insert into Employment (id, person, entitlement, parent, hierarchy) values (53, 21, 44, null, 1);
insert into Employment (id, person, entitlement, parent, hierarchy) values (54, 22, 42, null, 1);
insert into Employment (id, person, entitlement, parent, hierarchy) values (55, 22, 45, null, 1);
insert into Employment (id, person, entitlement, parent, hierarchy) values (56, 23, 45, null, 1);
insert into Employment (id, person, entitlement, parent, hierarchy) values (57, 24, 43, null, 1);
insert into Employment (id, person, entitlement, parent, hierarchy) values (58, 21, 42, 51, 1);
insert into Employment (id, person, entitlement, parent, hierarchy) values (59, 24, 45, null, 1);
insert into pwdmanagement (id, code, is_default) values (61, 'u4-git', 0);
insert into employment_pwdmanagement (id, employment, pwdmanagement) values (71, 59, 61);
